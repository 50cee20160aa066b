/*
 * Clickable text span that runs a Kotlin callback on tap and draws its text in the given colour or
 * the paint's link colour, without an underline.
 */
package com.obverex.qsh.ui.widget

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

/**
 * 可点击文字片段，无下划线；color为null时使用主题的链接颜色
 */
class BpClickableSpan(private val color: Int?, private val onClickListener: () -> Unit) : ClickableSpan() {

    override fun onClick(widget: View) {
        onClickListener()
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.color = color ?: ds.linkColor
        ds.isUnderlineText = false
    }
}
