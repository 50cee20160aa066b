package com.obverex.qsh.common

import com.obverex.qsh.ui.activity.commom.LoginActivity
import com.obverex.qsh.ui.helper.IManageStartActivity

/**
 * Runs [block] at once when logged in; otherwise opens LoginActivity and runs it after an OK result.
 */
fun IManageStartActivity.checkLogin(block: () -> Unit) {
    if (UserCache.isLogin) block()
    else launchStartActivityForResult(LoginActivity::class.java) { block() }
}
