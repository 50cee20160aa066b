/*
 * Carries a single text tip for logout, defaulting to empty.
 */
package com.obverex.qsh.bean

data class UserLogOut(
    val tips: String = ""
)
