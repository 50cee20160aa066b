package com.obverex.qsh.api.core

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.math.BigDecimal

/**
 * Reads amounts given as numbers or strings into BigDecimal and writes them back as plain strings.
 */
class BigDecimalTypeAdapter {
    @FromJson
    fun fromJson(value: String): BigDecimal = BigDecimal(value)

    @ToJson
    fun toJson(value: BigDecimal): String = value.toPlainString()
}
