package com.obverex.qsh.ui.ext

import android.widget.Toast
import com.obverex.qsh.ui.AppCore

/**
 * Shows this text in a long toast, through the Application.
 */
fun String.toastMessageLong() {
    Toast.makeText(AppCore.app, this, Toast.LENGTH_LONG).show()
}

/**
 * Shows message in a long toast; the call form of [String.toastMessageLong].
 */
@JvmName("toastMessageLongOf")
fun toastMessageLong(message: String) = message.toastMessageLong()
