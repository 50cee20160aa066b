/*
 * Dismisses a dialog only while that is still possible: it must be showing, and its owning
 * activity, when one can be found, must not be finishing or destroyed.
 */
package com.obverex.qsh.ui.utils

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper

/**
 * 安全关闭对话框
 */
object SafeDialogHandle {

    /**
     * 仅在对话框显示中且所属Activity未结束时关闭，避免窗口已脱离时崩溃
     */
    fun safeDismissDialog(dialog: Dialog?) {
        if (dialog == null || !dialog.isShowing) return
        val activity = findActivity(dialog.context)
        if (activity != null && (activity.isFinishing || activity.isDestroyed)) return
        try {
            dialog.dismiss()
        } catch (e: Exception) {
            Logger.e(e)
        }
    }

    /**
     * Unwraps ContextWrapper layers, such as a dialog's theme wrapper, until an Activity appears,
     * and returns null if none does; the dismiss then still proceeds.
     */
    private fun findActivity(context: Context?): Activity? {
        var c = context
        while (c is ContextWrapper) {
            if (c is Activity) return c
            c = c.baseContext
        }
        return null
    }
}
