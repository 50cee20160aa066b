// Stand-in for XPopupExt's WheelTime (com.lxj.xpopupext.view), written for this project: the
// year / month / day wheels of the time picker popup, as three NumberPickers in a row.
package com.lxj.xpopupext.view

import android.content.Context
import android.widget.LinearLayout
import android.widget.NumberPicker
import java.util.Calendar
import java.util.Date

class WheelTime(context: Context, private val onChanged: (Date) -> Unit) {

    private val year = NumberPicker(context).apply { minValue = 1900; maxValue = 2100 }
    private val month = NumberPicker(context).apply { minValue = 1; maxValue = 12 }
    private val day = NumberPicker(context).apply { minValue = 1 }

    /**
     * The row of wheels, to be added to the popup.
     */
    val view = LinearLayout(context).apply {
        orientation = LinearLayout.HORIZONTAL
        listOf(year, month, day).forEach {
            addView(it, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
        }
    }

    init {
        val now = Calendar.getInstance()
        year.value = now.get(Calendar.YEAR)
        month.value = now.get(Calendar.MONTH) + 1
        fitDays()
        day.value = now.get(Calendar.DAY_OF_MONTH)
        val listener = NumberPicker.OnValueChangeListener { picker, _, _ ->
            if (picker != day) fitDays()
            onChanged(date)
        }
        listOf(year, month, day).forEach { it.setOnValueChangedListener(listener) }
    }

    /**
     * The date picked, at midnight.
     */
    val date: Date
        get() = Calendar.getInstance().apply {
            clear()
            set(year.value, month.value - 1, day.value)
        }.time

    /**
     * Whether each wheel runs on past its last value back to its first.
     */
    fun setCyclic(cyclic: Boolean) {
        listOf(year, month, day).forEach { it.wrapSelectorWheel = cyclic }
    }

    /**
     * Makes the day wheel end at the picked month's last day.
     */
    private fun fitDays() {
        val last = Calendar.getInstance().apply {
            clear()
            set(year.value, month.value - 1, 1)
        }.getActualMaximum(Calendar.DAY_OF_MONTH)
        day.maxValue = last
    }
}
