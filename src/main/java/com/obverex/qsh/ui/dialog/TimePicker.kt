/*
 * Builds a time picker popup and lets the caller configure it. It then installs the confirm
 * callback, so a listener set inside the builder is replaced. Finally it wraps the popup through
 * XPopup's builder.
 */
package com.obverex.qsh.ui.dialog

import android.content.Context
import com.lxj.xpopup.XPopup
import java.util.Date


fun Context.createTimePicker(
    builder:((TimePickerPopupExt)->Unit)?=null,
    onTimeConfirm: ((Date) -> Unit)? = null
): TimePickerPopupExt {
    return TimePickerPopupExt (this).apply {
        builder?.invoke(this)
        setTimePickerListener(SimpleTimePickerListener(onTimeConfirm))
    }.run {
        XPopup.Builder(this@createTimePicker).asCustom(this)
    } as TimePickerPopupExt
}
