/*
 * Builds the load-failed state page as a centred TextView; taps on it reach the reload given to
 * LoadSirHelper.register, since onReloadEvent is not overridden.
 */
package com.obverex.qsh.ui.helper.loadsir

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.TextView

import com.kingja.loadsir.callback.Callback
import com.obverex.qsh.ui.R

/**
 * 加载失败状态页，点击重新加载
 */
class ErrorCallback : Callback() {
    override fun onBuildView(context: Context): View = TextView(context).apply {
        text = "加载失败，点击重试"
        gravity = Gravity.CENTER
        setTextColor(context.getColor(R.color.text_color))
    }
}
