// Stand-in for XPopupExt's TimePickerListener (com.lxj.xpopupext.listener), written for this
// project: what the time picker popup reports.
package com.lxj.xpopupext.listener

import android.view.View
import java.util.Date

interface TimePickerListener {
    /**
     * A wheel was turned; date is the date now picked.
     */
    fun onTimeChanged(date: Date)

    /**
     * The confirm button (view) was tapped with date picked.
     */
    fun onTimeConfirm(date: Date, view: View)
}
