/*
 * Holds invite counts as strings plus a list of InviteBean entries, all defaulting to empty.
 */
package com.obverex.qsh.bean

data class InviteList(
    val totalNum: String = "",
    val todayNum: String = "",
    val list: List<InviteBean> = ArrayList()
)
