package com.obverex.qsh.bean

//{"code":"0000","msg":"操作成功","data":{"userName":"null","modify":null}}
data class SysUserInit(
    val userName: String = "",
    val modify: Int? = null
)
