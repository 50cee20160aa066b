/*
 * Adapts the picker listener interface to one optional callback. It ignores scroll changes and
 * forwards only the confirmed date.
 */
package com.obverex.qsh.ui.dialog

import android.view.View
import com.lxj.xpopupext.listener.TimePickerListener
import java.util.Date

internal class SimpleTimePickerListener(private val onTimeConfirm: ((Date) -> Unit)? = null) :
    TimePickerListener {
    override fun onTimeChanged(date: Date) {

    }

    override fun onTimeConfirm(date: Date, view: View) {
        onTimeConfirm?.invoke(date)
    }


}
