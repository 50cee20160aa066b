package com.obverex.qsh.bean

/**
 * //描述：推进详情
 */
data class CaseProcess(
    val iconImage:String ="",
    val processType:String ="",
    val title:String ="",
    val subTitle:String ="",
    val processStatus:String ="",
)
