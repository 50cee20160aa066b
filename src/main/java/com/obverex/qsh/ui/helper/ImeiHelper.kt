/*
 * Returns a device identifier, preferring the one cached under KEY_IMEI in SPUtils. On a miss,
 * devices below Android Q first suspend until READ_PHONE_STATE is granted, then read the value
 * through IMEIUtil. Newer devices fetch a cert string from API_SERVICE and suspend until
 * MiitmdidHelper delivers ids to its callback. Either result is cached so later calls skip the
 * lookup. openWorkKf separately opens a WeChat customer service chat when the installed WeChat
 * supports it.
 */
package com.obverex.qsh.ui.helper

import android.Manifest
import android.content.Context
import android.os.Build
import com.obverex.qsh.api.API_SERVICE
import com.obverex.qsh.api.core.FirmException
import com.obverex.qsh.ui.AppCore
import com.obverex.qsh.ui.ext.permissionRequest
import com.obverex.qsh.ui.utils.SPUtils
import com.obverex.qsh.utils.IMEIUtil
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

private const val KEY_IMEI = "KEY_IMEI"

suspend fun ILifecycleOwnerActivity.getImei(): String {
    val imei = SPUtils.getString(KEY_IMEI)
    // An empty stored string counts as a miss, so a blank result cached earlier triggers a fresh
    // lookup.
    if (imei.isNotEmpty()) return imei
    // The Boolean only gates progress; a denial resumes with FirmException, which propagates out
    // of getImei.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) suspendCancellableCoroutine<Boolean> { coroutine ->
        mLoaContext.permissionRequest {
            permission(Manifest.permission.READ_PHONE_STATE)
            onDenied {
                coroutine.resumeWithException(FirmException("未授予读取IMEI权限无法做任务"))
            }
            onGranted {
                coroutine.resume(true)
            }
        }
    }
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
        return IMEIUtil.getIMEI(AppCore.app).also {
            SPUtils.put(KEY_IMEI, it)
        }
    }
    return API_SERVICE.cert().string().let { cert ->
        suspendCancellableCoroutine<String> { coroutine ->
            MiitmdidHelper(object : MiitmdidHelper.AppIdsUpdater {
                override fun onIdsValid(ids: String?) {
                    // A null id fails the call, while any non-null value, even an empty one, is
                    // returned and cached.
                    if (ids != null) {
                        coroutine.resume(ids)
                    } else {
                        coroutine.resumeWithException(FirmException("设备号获取失败"))
                    }
                }
            }).getDeviceIds(mLoaContext, cert)
        }
    }.also {
        SPUtils.put(KEY_IMEI, it)
    }
}


fun Context.openWorkKf() {
    val api = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER")
    // minimum WeChat SDK version that supports the customer service chat request
    if (api.wxAppSupportAPI >= 671090490) {
        val req = WXOpenCustomerServiceChat.Req()
        req.corpId = "CORP_ID_PLACEHOLDER"
        req.url = "https://work.weixin.qq.com/kfid/KF_ID_PLACEHOLDER"
        // When WeChat is older than the checked version, no request is sent and nothing reports
        // it.
        api.sendReq(req)
    }
}
