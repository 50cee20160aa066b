/*
 * Holds type, title, creation time and amount as strings, empty by default.
 */
package com.obverex.qsh.bean

data class IncomeBean(
        val inType: String = "",
        val title: String = "",
        val createAt: String = "",
        val amount: String = ""
)
