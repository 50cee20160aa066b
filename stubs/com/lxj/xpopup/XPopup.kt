// Stand-in for XPopup's entry point (com.lxj.xpopup), written for this project: the builder the
// app uses to get a custom popup and a full-screen image viewer.
package com.lxj.xpopup

import android.content.Context
import android.widget.ImageView
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.ImageViewerPopupView
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener
import com.lxj.xpopup.util.SmartGlideImageLoader

class XPopup private constructor() {

    class Builder(private val context: Context?) {

        /**
         * No options are set through this builder, so the popup is handed back ready to show().
         */
        fun asCustom(popupView: BasePopupView?): BasePopupView? = popupView

        /**
         * A viewer of urls opened at currentPosition; srcView's picture shows until the loader
         * has the image.
         */
        fun asImageViewer(
            srcView: ImageView?,
            currentPosition: Int,
            urls: List<Any>,
            srcViewUpdateListener: OnSrcViewUpdateListener?,
            imageLoader: SmartGlideImageLoader
        ): ImageViewerPopupView {
            val ctx = context ?: srcView?.context
                ?: throw IllegalArgumentException("the image viewer needs a context")
            return ImageViewerPopupView(ctx, srcView, currentPosition, urls, srcViewUpdateListener, imageLoader)
        }
    }
}
