/*
 * Adapts Android's TextWatcher to three optional lambdas tied to one TextView. The before and on
 * callbacks each drop a framework argument: beforeTextChanged passes s, start and count but omits
 * after, and onTextChanged passes s, start and count but omits before. afterTextChanged also
 * receives the watched TextView.
 */
package com.obverex.qsh.ui.listener

import android.text.Editable
import android.widget.TextView

/**
 * 监听TextView文字变化的监听类
 *
 */
class TextWatcher(
    private val textView: TextView,
    private val onTextChanged:((CharSequence, Int, Int) -> Unit)? = null,
    private val beforeTextChanged: ((CharSequence, Int, Int) -> Unit)? = null,
    private val afterTextChanged: ((TextView,Editable) -> Unit)? = null
): android.text.TextWatcher {
    override fun afterTextChanged(editable: Editable) {
        afterTextChanged?.invoke(textView,editable)
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
         beforeTextChanged?.invoke(s,start,count)
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        onTextChanged?.invoke(s,start,count)
    }
}
