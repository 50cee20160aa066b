/*
 * Wraps the phone-number gateway auth SDK in two suspend calls, one to check whether the device
 * supports one-tap login and one to get a login token. Each call stores its continuation in a
 * field and starts the SDK request. One shared TokenResultListener sorts each result by its code
 * and resumes the waiting continuation. The helper observes the activity lifecycle and drops the
 * SDK, listener and continuations on destroy.
 */
package com.obverex.qsh.ui.helper

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.mobile.auth.gatewayauth.AuthUIConfig
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.mobile.auth.gatewayauth.TokenResultListener
import com.mobile.auth.gatewayauth.model.TokenRet
import com.obverex.qsh.R
import com.obverex.qsh.api.core.FirmException
import com.obverex.qsh.ui.ext.DefaultLifecycleObserver
import com.obverex.qsh.ui.ext.getDrawable
import com.obverex.qsh.ui.ext.toColor
import com.obverex.qsh.ui.utils.Logger
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

class PhoneAuthHelper(private val activity: FragmentActivity) : DefaultLifecycleObserver {

    private var mTokenResultListener: TokenResultListener? = null

    private var mPhoneNumberAuthHelper: PhoneNumberAuthHelper? = null

    /**
     * Only the latest caller is held in each field, so a second overlapping call replaces the
     * first one's continuation.
     */
    private var checkEnvAvailableCoroutine: Continuation<Boolean>? = null

    private var getLoginTokenCoroutine: Continuation<String>? = null

    init {
        // Registering in init ties cleanup to the activity, so onDestroy runs without callers
        // having to remember it.
        activity.lifecycle.addObserver(this)
        mTokenResultListener = object : TokenResultListener {
            override fun onTokenSuccess(tokenRet: String) {
                // runCatching absorbs a failed JSON parse and the IllegalStateException thrown
                // when a continuation is resumed twice. Codes other than the three handled fall
                // through the when and resume nothing.
                runCatching {
                    val fromJson = TokenRet.fromJson(tokenRet)
                    when (fromJson.code) {
                        //获取token成功
                        "600000" -> {
                            getLoginTokenCoroutine?.resume(fromJson.token)
                            //关闭授权页
                            mPhoneNumberAuthHelper?.setAuthListener(null)
                            mPhoneNumberAuthHelper?.quitLoginPage()
                        }
                        //终端支持认证
                        "600024" -> {
                            checkEnvAvailableCoroutine?.resume(true)
                        }
                        //终端不支持认证
                        "600013" -> {
                            checkEnvAvailableCoroutine?.resume(false)
                        }
                    }
                }
            }

            // The loading view is hidden and the page closed before the caller is resumed, so the
            // UI is torn down first.
            override fun onTokenFailed(tokenRet: String) {
                //隐藏窗口
                mPhoneNumberAuthHelper?.hideLoginLoading()
                val fromJson = TokenRet.fromJson(tokenRet)
                Logger.e("tokenRet==>$fromJson")
                //关闭授权页
                mPhoneNumberAuthHelper?.quitLoginPage()
                // Only the resume is guarded here. A parse failure in TokenRet.fromJson above is
                // thrown out of the callback. Code 700000 resumes with a default FirmException,
                // and any other code resumes with code 600030.
                runCatching {
                    if (fromJson.code == "700000") {
                        getLoginTokenCoroutine?.resumeWithException(FirmException())

                    } else {
                        getLoginTokenCoroutine?.resumeWithException(
                            FirmException(code = 600030)
                        )
                    }
                }
            }
        }.apply {
            // The listener is passed to getInstance, so results from both the environment check
            // and the token request arrive in it.
            mPhoneNumberAuthHelper = PhoneNumberAuthHelper.getInstance(activity, this).apply {
                reporter.setLoggerEnable(false)
                setAuthSDKInfo("YOUR_AUTH_SDK_SECRET")
                val authUIConfig = AuthUIConfig.Builder().apply {
                    setStatusBarColor(R.color.main_color.toColor())
                    setNavColor(R.color.main_color.toColor())
                    setLogBtnBackgroundDrawable(com.obverex.qsh.ui.R.drawable.bg_main_radius_6.getDrawable())
                    setPrivacyAlertContentBaseColor(R.color.main_color.toColor())
                }.create()
                setAuthUIConfig(authUIConfig)
                setAuthPageUseDayLight(true)
                keepAuthPageLandscapeFullSreen(true)
            }
        }
    }

    suspend fun checkEnvAvailable(): Boolean {
        return suspendCancellableCoroutine { cont ->
            checkEnvAvailableCoroutine = cont
            mPhoneNumberAuthHelper?.checkEnvAvailable(PhoneNumberAuthHelper.SERVICE_TYPE_LOGIN)
        }
    }

    suspend fun getLoginToken(): String {
        return suspendCancellableCoroutine { cont ->
            getLoginTokenCoroutine = cont
            mPhoneNumberAuthHelper?.getLoginToken(activity, 5000)
        }
    }

    /**
     * After these fields are cleared, any late callback finds null fields and resumes nothing.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        mPhoneNumberAuthHelper?.let {
            it.removeAuthRegisterViewConfig()
            it.removeAuthRegisterXmlConfig()
            it.setAuthListener(null)
        }
        mPhoneNumberAuthHelper = null
        mTokenResultListener = null
        checkEnvAvailableCoroutine = null
        getLoginTokenCoroutine = null
    }

}
