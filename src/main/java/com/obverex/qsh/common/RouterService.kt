package com.obverex.qsh.common

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.obverex.qsh.api.api
import com.obverex.qsh.api.core.service.IRouterService
import com.obverex.qsh.api.core.toData
import com.obverex.qsh.ui.activity.commom.LoginActivity
import com.obverex.qsh.ui.activity.main.MainActivity

/**
 * The app's routes and session for the UI library, registered in App.init.
 */
object RouterService : IRouterService {

    override fun isLogin(): Boolean = UserCache.isLogin

    override fun routerMain(context: Context) = start(context, MainActivity::class.java)

    override fun logout() = UserCache.logout()

    /**
     * Logs in again with the stored token: true when the server still knows it.
     */
    override suspend fun autoLogin(): Boolean {
        if (!UserCache.isLogin) return false
        return runCatching { UserCache.saveUserInfoBean(api.userInfo().toData()) }.isSuccess
    }

    override fun routerLogin(context: Context) = start(context, LoginActivity::class.java)

    private fun start(context: Context, clazz: Class<*>) {
        val intent = Intent(context, clazz)
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
