package com.obverex.qsh.common

import com.obverex.qsh.api.core.MOSHI
import com.obverex.qsh.bean.UserInfoBean
import com.obverex.qsh.ui.utils.SPUtils

/**
 * The logged-in session: token and user info, kept in SharedPreferences across restarts.
 */
object UserCache {
    private const val KEY_TOKEN = "key_token"
    private const val KEY_USER_INFO = "key_user_info"
    private val userInfoAdapter = MOSHI.adapter(UserInfoBean::class.java)

    /**
     * Logged in while a token is stored.
     */
    val isLogin: Boolean get() = getToken().isNotEmpty()

    fun getToken(): String = SPUtils.getString(KEY_TOKEN)

    fun saveToken(token: String) = SPUtils.put(KEY_TOKEN, token)

    /**
     * The cached user info; an empty bean when none is stored.
     */
    val userInfoBean: UserInfoBean
        get() = SPUtils.getString(KEY_USER_INFO).takeIf { it.isNotEmpty() }
            ?.let { userInfoAdapter.fromJson(it) } ?: UserInfoBean()

    fun saveUserInfoBean(bean: UserInfoBean?) {
        bean ?: return
        SPUtils.put(KEY_USER_INFO, userInfoAdapter.toJson(bean))
    }

    fun logout() {
        SPUtils.put(KEY_TOKEN, "")
        SPUtils.put(KEY_USER_INFO, "")
    }
}
