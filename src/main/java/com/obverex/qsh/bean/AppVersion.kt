package com.obverex.qsh.bean

/**
 * //描述：app版本
 */
data class AppVersion(
    val versionName:String = "",
    val url:String = "",
    val remark:String = "",
)
