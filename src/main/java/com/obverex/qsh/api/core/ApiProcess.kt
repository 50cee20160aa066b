/*
 * Carries one request stage, START by default, with data or throwable.
 */
package com.obverex.qsh.api.core

import com.obverex.qsh.api.core.enums.ApiCode

class ApiProcess<out T>(
    val apiCode: ApiCode = ApiCode.START,
    val data: T? = null,
    val throwable: Throwable? = null
)
