/*
 * Reads the device IMEI through TelephonyManager: imei on API 26 and up, deviceId below. A null
 * result or any exception, such as the one a missing permission raises, becomes an empty string.
 */
package com.obverex.qsh.utils

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.telephony.TelephonyManager

/**
 * 读取设备IMEI
 */
object IMEIUtil {

    /**
     * 需要READ_PHONE_STATE权限；没有权限或读取失败时返回""
     */
    @SuppressLint("MissingPermission", "HardwareIds")
    @Suppress("DEPRECATION")
    fun getIMEI(context: Context): String = try {
        val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) tm.imei else tm.deviceId) ?: ""
    } catch (e: Exception) {
        ""
    }
}
