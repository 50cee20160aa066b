/*
 * Builds the empty-data state page that LoadSirHelper registers: a centred TextView with fixed
 * text, coloured from the text_color resource.
 */
package com.obverex.qsh.ui.helper.loadsir

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.TextView

import com.kingja.loadsir.callback.Callback
import com.obverex.qsh.ui.R

/**
 * 空数据状态页
 */
class EmptyCallback : Callback() {
    override fun onBuildView(context: Context): View = TextView(context).apply {
        text = "暂无数据"
        gravity = Gravity.CENTER
        setTextColor(context.getColor(R.color.text_color))
    }
}
