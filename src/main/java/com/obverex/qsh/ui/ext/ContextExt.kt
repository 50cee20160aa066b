package com.obverex.qsh.ui.ext

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import androidx.fragment.app.Fragment
import com.obverex.qsh.ui.AppCore

/**
 * Copies this text to the system clipboard and toasts; a null or empty text copies nothing.
 */
fun String?.clipboard() {
    if (isNullOrEmpty()) return
    val manager = AppCore.app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    manager.setPrimaryClip(ClipData.newPlainText(null, this))
    "已复制到剪贴板".toastMessageLong()
}

/**
 * Starts activity T with an intent set up by block (extras and so on).
 */
inline fun <reified T : Activity> Fragment.startActivityExt(block: Intent.() -> Unit = {}) {
    startActivity(Intent(requireContext(), T::class.java).apply(block))
}

fun Context.isLandscape(): Boolean =
    resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
