package com.obverex.qsh.ui.dialog

import android.content.Context
import com.lxj.xpopupext.popup.TimePickerPopup
import com.lxj.xpopupext.view.WheelTime

class TimePickerPopupExt (context: Context) : TimePickerPopup(context) {
    private var mWheelTime: WheelTime? = null
    /**
     * Set this before onCreate, which is the only place it is read.
     */
    var cyclic:Boolean = true
    override fun onCreate() {
        // The wheel exists only after the parent's onCreate, so the field is read afterwards.
        super.onCreate()
        // The parent popup keeps its wheel in a private field, so it is read by reflection
        mWheelTime = this.javaClass.superclass?.getDeclaredField("wheelTime")?.let { declaredField ->
            declaredField.isAccessible = true
            // This works only while the direct superclass declares wheelTime. A further
            // subclass would look in this class instead, and the lookup would throw.
            val time = declaredField.get(this) as WheelTime
            declaredField.isAccessible = false
            time
        }
        mWheelTime?.setCyclic(cyclic)
    }
}
