package com.obverex.qsh.bean

/**
 * //描述：案件配置信息
 */
data class CaseConfig (
    val loanType:List<GetConfig> = mutableListOf(),
    val overdueType:List<GetConfig> = mutableListOf(),
    val weCom :String ="",
    val phone:String ="",
    val contactNumber:String ="",
    val weComImg:List<String> = mutableListOf(),
)
