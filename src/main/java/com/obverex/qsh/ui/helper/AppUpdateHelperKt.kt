package com.obverex.qsh.ui.helper

/**
 * 请求app更新广播ACTION
 */
const val ACTION_REQUEST = "ACTION_REQUEST"
