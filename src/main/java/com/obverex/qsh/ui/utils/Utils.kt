/*
 * Adjusts an activity's status bar and soft keyboard through window flags, system UI visibility
 * bits and InputMethodManager. The status bar methods change visibility bits with bitwise or and
 * and, so other bits already set are kept.
 */
package com.obverex.qsh.ui.utils

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager

/**
 * 状态栏与软键盘工具
 */
@Suppress("DEPRECATION")
object Utils {

    /**
     * 沉浸式状态栏：内容绘制到透明状态栏下方
     */
    fun invasionStatusBar(activity: Activity) {
        val window = activity.window
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        // Clearing the translucent flag and adding the bar-backgrounds flag lets the window paint
        // the status bar itself, which statusBarColor needs in order to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.statusBarColor = Color.TRANSPARENT
    }

    /**
     * 状态栏文字颜色：dark为true时深色文字，否则浅色文字
     */
    fun setDefaultStatusBarFont(activity: Activity, dark: Boolean) {
        val decorView = activity.window.decorView
        decorView.systemUiVisibility = if (dark) {
            decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            // Using and with the inverted flag clears only the light-bar bit, so layout bits set
            // by invasionStatusBar stay intact.
            decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
    }

    /**
     * 隐藏软键盘，以当前焦点（没有时为decorView）所在窗口为准
     */
    fun hideSoftInput(activity: Activity) {
        hideSoftInput(activity.currentFocus ?: activity.window.decorView)
    }

    /**
     * 隐藏view所在窗口的软键盘
     */
    fun hideSoftInput(view: View) {
        // The as? cast means a missing service gives null, and then nothing is hidden and nothing
        // throws.
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
