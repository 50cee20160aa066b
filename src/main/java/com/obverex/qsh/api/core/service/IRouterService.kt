/*
 * Contract for login state and navigation: check login, auto-login as a suspending call returning
 * success, log out, and open the main or login screen.
 */
package com.obverex.qsh.api.core.service

import android.content.Context

interface IRouterService {

    /**
     * 是否已经登录
     */
    fun isLogin(): Boolean


    /**
     * 跳转App主页
     */
    fun routerMain(context: Context)

    /**
     * 退出登录
     */
    fun logout()

    /**
     * 自动登录
     */
    suspend fun autoLogin(): Boolean

    /**
     * 跳转登录页
     */
    fun routerLogin(context: Context)
}
