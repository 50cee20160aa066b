// Stand-in for XPopup's ImageViewerPopupView (com.lxj.xpopup.core), written for this project: shows
// one image of a list full screen on black; a tap closes it.
package com.lxj.xpopup.core

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.widget.ImageView
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener
import com.lxj.xpopup.util.SmartGlideImageLoader

@SuppressLint("ViewConstructor")
class ImageViewerPopupView internal constructor(
    context: Context,
    private val srcView: ImageView?,
    /**
     * Index in urls of the image shown.
     */
    val position: Int,
    private val urls: List<Any>,
    private val srcViewUpdateListener: OnSrcViewUpdateListener?,
    private val imageLoader: SmartGlideImageLoader
) : BasePopupView(context) {

    /**
     * The full-screen image.
     */
    val imageView = ImageView(context)

    override fun initPopupContent() {
        setBackgroundColor(Color.BLACK)
        imageView.scaleType = ImageView.ScaleType.FIT_CENTER
        imageView.setImageDrawable(srcView?.drawable)
        addView(imageView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        setOnClickListener { dismiss() }
        imageView.setOnClickListener { dismiss() }
    }

    override fun onCreate() {
        imageLoader.loadImage(position, urls[position], imageView)
        srcViewUpdateListener?.onSrcViewUpdate(this, position)
    }
}
