// Stand-in for XPopup's BottomPopupView (com.lxj.xpopup.core), written for this project: a dimmed
// overlay whose content sits at the bottom; a tap on the dim area dismisses it.
package com.lxj.xpopup.core

import android.content.Context
import android.view.Gravity
import android.widget.FrameLayout

open class BottomPopupView(context: Context) : BasePopupView(context) {

    /**
     * Holds the popup's own views, full width at the bottom of the screen.
     */
    val bottomPopupContainer: FrameLayout = FrameLayout(context)

    override fun initPopupContent() {
        setBackgroundColor(0x80000000.toInt())
        setOnClickListener { dismiss() }
        // Clickable, so taps on the content do not fall through to the dim area.
        bottomPopupContainer.isClickable = true
        addView(
            bottomPopupContainer,
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM)
        )
        addInnerContent()
    }

    /**
     * Puts the popup's views into bottomPopupContainer; runs once, before onCreate.
     */
    protected open fun addInnerContent() {}
}
