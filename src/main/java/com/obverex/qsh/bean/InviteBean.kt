/*
 * Holds phone, crateAt and income as strings, each empty by default.
 */
package com.obverex.qsh.bean

data class InviteBean(
        val phone: String = "",
        val crateAt: String = "",
        val income: String = ""
)
