// Stand-in for XPopup's OnSrcViewUpdateListener (com.lxj.xpopup.interfaces), written for this
// project: tells the opener which image the viewer shows, so it can match its source view.
package com.lxj.xpopup.interfaces

import com.lxj.xpopup.core.ImageViewerPopupView

fun interface OnSrcViewUpdateListener {
    fun onSrcViewUpdate(popupView: ImageViewerPopupView, position: Int)
}
