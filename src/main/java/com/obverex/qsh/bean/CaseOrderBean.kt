package com.obverex.qsh.bean

/**
 * //描述：填写案件信息
 */
data class CaseOrderBean(
    val statusText:String ="",
    val id:String ="",
    val loanType:String ="",
    val createAt:String ="",
    val amount:String ="",
    val orderStatus:String ="",
    val plan:List<String> = mutableListOf(),
)
