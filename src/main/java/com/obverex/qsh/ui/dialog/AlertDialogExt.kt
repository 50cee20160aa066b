package com.obverex.qsh.ui.dialog

import android.content.Context
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment

/**
 * Content and buttons of the dialog built by [showAlertDialog]; context is the dialog's.
 */
class AlertDialogBuilder(val context: Context) {
    internal val builder = AlertDialog.Builder(context)

    fun message(message: CharSequence) {
        builder.setMessage(message)
    }

    /**
     * The button closes the dialog, then runs onClick.
     */
    fun negativeButton(text: CharSequence = "取消", onClick: () -> Unit) {
        builder.setNegativeButton(text) { _, _ -> onClick() }
    }

    /**
     * The button closes the dialog, then runs onClick.
     */
    fun positiveButton(text: CharSequence = "确定", onClick: () -> Unit) {
        builder.setPositiveButton(text) { _, _ -> onClick() }
    }
}

/**
 * Shows an alert dialog set up by block, e.g.
 * `showAlertDialog { message("…"); negativeButton { }; positiveButton { … } }`.
 */
fun Context.showAlertDialog(block: AlertDialogBuilder.() -> Unit): AlertDialog =
    AlertDialogBuilder(this).apply(block).builder.show()

fun Fragment.showAlertDialog(block: AlertDialogBuilder.() -> Unit): AlertDialog =
    requireContext().showAlertDialog(block)
