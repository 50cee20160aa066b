/*
 * Gets the device OAID through MdidSdkHelper and passes it, or null, to AppIdsUpdater.
 * getDeviceIds loads the certificate first and then starts the SDK with this object as listener; a
 * failed start reports null at once, while a successful one reports later through onSupport.
 */
package com.obverex.qsh.ui.helper

import android.content.Context

import com.bun.miitmdid.core.MdidSdkHelper
import com.bun.miitmdid.interfaces.IIdentifierListener
import com.bun.miitmdid.interfaces.IdSupplier

/**
 * 通过移动安全联盟设备标识SDK获取OAID，结果交给appIdsUpdater
 */
class MiitmdidHelper(private val appIdsUpdater: AppIdsUpdater) : IIdentifierListener {

    /**
     * 设备标识回调，获取失败时ids为null
     */
    interface AppIdsUpdater {
        fun onIdsValid(ids: String?)
    }

    /**
     * 先用cert初始化证书，再初始化SDK；初始化失败时立即回调null，成功时由SDK稍后回调
     */
    fun getDeviceIds(context: Context, cert: String) {
        MdidSdkHelper.InitCert(context, cert)
        val code = MdidSdkHelper.InitSdk(context, false, this)
        if (code != MdidSdkHelper.INIT_OK) {
            appIdsUpdater.onIdsValid(null)
        }
    }

    /**
     * 不支持或OAID为空时回调null
     */
    override fun onSupport(supplier: IdSupplier?) {
        // A null supplier, an unsupported device and an empty OAID all become null, so the updater
        // sees either a non-empty id or null.
        val oaid = supplier?.takeIf { it.isSupported }?.oaid
        appIdsUpdater.onIdsValid(oaid?.takeIf { it.isNotEmpty() })
    }
}
