/*
 * Builds the loading state page: a FrameLayout holding a ProgressBar centred by wrap_content
 * layout params with CENTER gravity. The reload override keeps taps on this page from calling the
 * reload passed to LoadSirHelper.register.
 */
package com.obverex.qsh.ui.helper.loadsir

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar

import com.kingja.loadsir.callback.Callback

/**
 * 加载中状态页，居中显示进度圈
 */
class LoadingCallback : Callback() {
    override fun onBuildView(context: Context): View = FrameLayout(context).apply {
        addView(
            ProgressBar(context),
            FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER
            )
        )
    }

    /**
     * 加载中点击不触发重新加载
     */
    override fun onReloadEvent(context: Context, view: View): Boolean = true
}
