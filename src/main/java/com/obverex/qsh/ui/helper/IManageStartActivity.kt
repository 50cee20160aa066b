/*
 * Contract for starting activities for a result from a lifecycle-owning host, either from a ready
 * Intent or from a target class with a Bundle builder. initManageStartActivity is declared as the
 * host setup step; isNeedResultOk defaults to true and both callbacks are optional.
 */
package com.obverex.qsh.ui.helper

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.activity.result.ActivityResult
import androidx.lifecycle.LifecycleOwner

/**
 * 页面跳转管理
 */
interface IManageStartActivity {
    val mContext: Context?

    fun <Host : LifecycleOwner> Host.initManageStartActivity()


    /**
     * 跳转页面
     *
     * @param intent Intent
     */
    fun launchStartActivityForResult(intent: Intent, isNeedResultOk: Boolean = true, activityForResult: ((ActivityResult) -> Unit)? = null)

    /**
     * 跳转页面
     *
     * @param clazz Class<*>
     */
    fun launchStartActivityForResult(clazz: Class<*>, isNeedResultOk: Boolean = true, options: ((Bundle) -> Unit)? = null, activityForResult: ((ActivityResult) -> Unit)? = null)
}
