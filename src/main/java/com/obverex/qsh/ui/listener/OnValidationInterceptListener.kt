package com.obverex.qsh.ui.listener

import android.view.View

/**
 * 控件验证规则
 */
interface OnValidationInterceptListener {
    /**
     * 验证当前item是否进行规则验证
     * @return true:继续验证
     * false:不进行当前控件验证
     * null:废弃当前验证逻辑
     */
    fun validator(view: View): Boolean?
}
