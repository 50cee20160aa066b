package com.obverex.qsh.ui.ext

import android.view.View
import android.widget.TextView
import com.kingja.loadsir.core.LoadService
import com.obverex.qsh.ui.helper.loadsir.EmptyCallback

/**
 * The text, trimmed.
 */
val TextView.value: String
    @JvmName("valueOf") get() = text.toString().trim()

/**
 * The text, trimmed; same as [value].
 */
fun TextView.getValue(): String = value

fun View.visible() {
    visibility = View.VISIBLE
}

/**
 * Sends the clicks of views to this listener.
 */
fun View.OnClickListener.bindViewClick(vararg views: View) {
    views.forEach { it.setOnClickListener(this) }
}

/**
 * Shows the empty-data page.
 */
fun LoadService<*>.showEmptyCallback() {
    showCallback(EmptyCallback::class.java)
}
