/*
 * Holds one configuration entry: an Int id plus key, name, type and value strings.
 */
package com.obverex.qsh.bean

data class SysConfig(
    val configId: Int = 0,
    val configKey: String = "",
    val configName: String = "",
    val configType: String = "",
    val configValue: String = ""
)
