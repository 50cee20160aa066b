/*
 * Holds an update check result: status number, remark text and download URL.
 */
package com.obverex.qsh.bean

data class Version(
    val updateStatus: Int = 0,
    val remark: String = "有新版本",
    val downloadUrl: String = ""
)
