/*
 * Holds a user's phone, invite code, nickname, inviter binding, balance and invite earnings, all
 * mutable and defaulting to empty or false.
 */
package com.obverex.qsh.bean

data class UserInfoBean(
    var phone: String = "",
    var inviteCode: String = "",
    var nickname: String = "",
    var isBindInviter: Boolean = false,
    var bindInviterPhone: String = "",
    var bindInviterCode: String = "",

    var balance: String = "",
    var inviteNum: String = "",
    var inviteIncome: String = ""
)
