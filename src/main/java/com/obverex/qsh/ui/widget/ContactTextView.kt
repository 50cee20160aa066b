/*
 * Plain AppCompatTextView subclass; its two-argument constructor is the one used when inflating
 * from layout XML.
 */
package com.obverex.qsh.ui.widget

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

/**
 * 协议文字控件，可点击片段由ViewSpanUtil设置
 */
class ContactTextView : AppCompatTextView {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
}
