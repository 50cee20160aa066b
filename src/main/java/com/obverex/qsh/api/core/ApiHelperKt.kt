@file:JvmName("ApiHelperKt")

package com.obverex.qsh.api.core

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

/**
 * 全局Moshi实例，注册BigDecimal适配器和Kotlin反射适配器
 */
val MOSHI = Moshi.Builder()
    .add(BigDecimalTypeAdapter())
    .add(KotlinJsonAdapterFactory())
    .build()
