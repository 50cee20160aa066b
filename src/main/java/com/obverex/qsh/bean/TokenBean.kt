/*
 * Pairs a token string with a phone string, both defaulting to empty.
 */
package com.obverex.qsh.bean

data class TokenBean constructor(
    val token: String = "",
    val phone: String = ""
)
