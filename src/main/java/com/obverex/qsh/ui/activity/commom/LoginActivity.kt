/*
 * Runs a login screen with two modes: a phone-number-and-code form and a one-click login driven by
 * PhoneAuthHelper. The vcodeLogin flag selects the mode, and changeLoginModel both redraws the
 * views and updates it. Each login click first requires the consent checkbox and stores its state.
 * It then runs a launchUI block that obtains user data, saves the token and then the fetched user
 * info. ApiObserver routes the result to success or to the error handler. success sets RESULT_OK,
 * finishes and broadcasts ACTION_USER_LOGIN.
 */
package com.obverex.qsh.ui.activity.commom

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View

import com.obverex.qsh.api.api
import com.obverex.qsh.api.core.FirmException
import com.obverex.qsh.api.core.launchUI
import com.obverex.qsh.api.core.toData
import com.obverex.qsh.common.UserCache
import com.obverex.qsh.databinding.ActivityLoginBinding
import com.obverex.qsh.ui.api.ApiObserver
import com.obverex.qsh.ui.base.BaseActivity
import com.obverex.qsh.ui.ext.toastMessageLong
import com.obverex.qsh.ui.ext.value
import com.obverex.qsh.ui.helper.PhoneAuthHelper
import com.obverex.qsh.ui.helper.getImei
import com.obverex.qsh.ui.helper.localSendBroadcast
import com.obverex.qsh.ui.utils.SPUtils
import com.obverex.qsh.ui.utils.Utils
import com.obverex.qsh.ui.utils.variableView

class LoginActivity : BaseActivity<ActivityLoginBinding>() {
    private lateinit var mPhoneAuthHelper: PhoneAuthHelper

    // 验证码登录
    private var vcodeLogin = true

    override fun initView() {
        super.initView()
        Utils.invasionStatusBar(this)
        bindViewClick(vb.buttonLogin, vb.tbVcode,vb.autoButtonLogin, vb.tvLoginModel,vb.tvPrivacyPolicy, vb.tvAgreement)
        variableView {
            addTextViews(vb.etPhone, vb.etVcode)
            addOnValidationInterceptListener(::intercept)
            addOnValidationResultListener(vb.buttonLogin)
        }
        initServiceClause()
        mPhoneAuthHelper = PhoneAuthHelper(this)
        // changeLoginModel runs only after checkEnvAvailable returns inside this block, flipping
        // the initial true to false so the screen moves to one-click mode.
        launchUI({
            mPhoneAuthHelper.checkEnvAvailable()
            changeLoginModel(!vcodeLogin)
        })
    }


    /**
     * Feeds the validator: typing in the phone field enables the code button only at exactly 11
     * characters, and any view not matched yields null.
     */
    private fun intercept(view: View) = when (view) {
        vb.etPhone -> {
            vb.tbVcode.enable(vb.etPhone.length() == 11)
        }
        vb.tbVcode -> {
            vb.tbVcode.length() == 4
        }

        else -> null
    }


    /**
     * For example, passing false hides the phone form, shows the one-click button and labels the
     * toggle with the code-login text, so a second toggle switches back.
     */
    private fun changeLoginModel(vcodeLogin: Boolean) {
        if (vcodeLogin) {
            vb.llPhoneLogin.visibility = View.VISIBLE
            vb.autoButtonLogin.visibility = View.GONE
            vb.tvLoginModel.text = "一键登录"
        } else {
            vb.llPhoneLogin.visibility = View.GONE
            vb.autoButtonLogin.visibility = View.VISIBLE
            vb.tvLoginModel.text = "验证码登录"
        }
        this.vcodeLogin = vcodeLogin
    }
    /**
     * The lint suppression covers the whole method, including the getImei() calls in both login
     * branches.
     */
    @SuppressLint("MissingPermission")
    override fun onClick(v: View?) {
        when (v) {
            vb.tbVcode -> { // 验证码
                launchUI({
                    api.codeSend(vb.etPhone.value).toData()
                }, ApiObserver(mThis))
            }
            vb.tvLoginModel -> { // 登录模式
                changeLoginModel(!vcodeLogin)
            }

            // 一键登录
            vb.autoButtonLogin -> {
                Utils.hideSoftInput(this)
                // Login is refused until consent is ticked; the ticked state is saved so
                // initServiceClause restores it on the next launch.
                if (!vb.cbServiceClause.isChecked){
                    "请先同意隐私政策和用户协议".toastMessageLong()
                    return
                }else{
                    SPUtils.put("service_clause",vb.cbServiceClause.isChecked)
                }
                launchUI({
                    val loginToken = mPhoneAuthHelper.getLoginToken()
                    // The helper's token is exchanged for user data; null data becomes a
                    // FirmException so ApiObserver reports it as an error.
                    val userInfoBean = api.aliClickLogin(loginToken, getImei()).toData()
                        ?: throw FirmException("登录失败")
                    // The token is stored before userInfo() is requested, so it stays saved even
                    // if that second call fails.
                    UserCache.saveToken(userInfoBean.token)
                    UserCache.saveUserInfoBean(api.userInfo().toData())
                }, ApiObserver(this, validationResultListener = vb.autoButtonLogin, onError = {
                    if(it is FirmException && it.code == 600030){
                        "一键登录失败切换到其他登录方式".toastMessageLong()
                        // Only a FirmException with code 600030 flips the screen back to the code
                        // form; other errors leave the mode unchanged.
                        changeLoginModel(!vcodeLogin)
                    }
                }, onSuccess = ::success))
            }
            // 登录
            vb.buttonLogin -> {
                Utils.hideSoftInput(this)
                if (!vb.cbServiceClause.isChecked){
                    "请先同意隐私政策和用户协议".toastMessageLong()
                    return
                }else{
                    SPUtils.put("service_clause",vb.cbServiceClause.isChecked)
                }
                launchUI({
                    // Same sequence as one-click login, but with the typed phone number and code.
                    val userInfoBean = api.userLogin(vb.etPhone.value, vb.etVcode.value,getImei()).toData()?:throw FirmException("登录失败")
                    UserCache.saveToken(userInfoBean.token)
                    UserCache.saveUserInfoBean(api.userInfo().toData())
                }, ApiObserver(this, validationResultListener = vb.buttonLogin, onSuccess = ::success))
            }
            // 隐私政策
            vb.tvPrivacyPolicy -> {
                openUrl("http://w.app-site.example/privacy1.html")
            }
            // 用户协议
            vb.tvAgreement -> {
                openUrl("http://w.app-site.example/argee1.html")
            }
        }
    }

    fun success(any: Any?){
        // The result is set before finish(), and the broadcast is what tells other components that
        // the user logged in.
        setResult(Activity.RESULT_OK)
        finish()
        localSendBroadcast("ACTION_USER_LOGIN")
    }

    // 同意隐私政策和用户协议
    private fun initServiceClause() {
        // Defaults to unchecked when the key has never been stored.
        vb.cbServiceClause.isChecked = SPUtils.getBoolean("service_clause", false)
    }
}
