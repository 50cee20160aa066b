/*
 * Writes error-level logcat lines under the tag qsh; a Throwable goes to the overload that logs
 * its stack.
 */
package com.obverex.qsh.ui.utils

import android.util.Log

/**
 * 日志输出
 */
object Logger {
    private const val TAG = "qsh"

    fun e(msg: Any?) {
        Log.e(TAG, msg.toString())
    }

    /**
     * 输出异常及其堆栈
     */
    fun e(throwable: Throwable) {
        Log.e(TAG, throwable.message ?: throwable.javaClass.name, throwable)
    }
}
