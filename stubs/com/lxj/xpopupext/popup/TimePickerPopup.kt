// Stand-in for XPopupExt's TimePickerPopup (com.lxj.xpopupext.popup), written for this project: a
// bottom popup with 取消 / 确定 and year / month / day wheels.
package com.lxj.xpopupext.popup

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopupext.listener.TimePickerListener
import com.lxj.xpopupext.view.WheelTime

/**
 * The wheels live in the private field wheelTime, made in onCreate.
 */
open class TimePickerPopup(context: Context) : BottomPopupView(context) {

    private var wheelTime: WheelTime? = null

    private var timePickerListener: TimePickerListener? = null

    fun setTimePickerListener(listener: TimePickerListener?): TimePickerPopup {
        timePickerListener = listener
        return this
    }

    override fun onCreate() {
        super.onCreate()
        // The wheels always start at today's date within the years 1900 to 2100, and this stub
        // offers no way to change that; XPopupExt's TimePickerPopup takes a default date and a
        // year range through setDefaultDate and setYearRange.
        val wheel = WheelTime(context) { timePickerListener?.onTimeChanged(it) }
        wheelTime = wheel
        val padding = (16 * resources.displayMetrics.density).toInt()
        val bar = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            addView(TextView(context).apply {
                text = "取消"
                setPadding(padding, padding, padding, padding)
                setOnClickListener { dismiss() }
            })
            addView(View(context), LinearLayout.LayoutParams(0, 1, 1f))
            addView(TextView(context).apply {
                text = "确定"
                setPadding(padding, padding, padding, padding)
                setOnClickListener { v ->
                    timePickerListener?.onTimeConfirm(wheel.date, v)
                    dismiss()
                }
            })
        }
        val panel = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            setBackgroundColor(Color.WHITE)
            addView(bar, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
            addView(wheel.view, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
        }
        bottomPopupContainer.addView(panel)
    }
}
