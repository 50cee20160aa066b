package com.obverex.qsh.api.core

/**
 * The server's reply: {"code":"0000","msg":"操作成功","data":{...}}. Moshi reads the quoted code as an
 * Int, so "0000" is 0, the only success code.
 */
data class ResultBean<T>(
    val code: Int = -1,
    val msg: String = "",
    @Suppress("UNCHECKED_CAST")
    val data: T = null as T
) {
    fun isOk(): Boolean = code == 0
}
