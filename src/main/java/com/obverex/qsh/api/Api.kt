package com.obverex.qsh.api

import com.obverex.qsh.api.core.ApiHelper
import com.obverex.qsh.ui.interceptor.ConvertInterceptor

/**
 * Setting that points the app at its server; read here only.
 */
const val KEY_BASE_URL = "qsh.api.baseUrl"

val API_SERVICE: ApiService by lazy {
    ApiHelper.create(ApiService::class.java, {
        it.baseUrl(System.getProperty(KEY_BASE_URL, "http://w.app-site.example/"))
    }, {
        it.addInterceptor(ConvertInterceptor())
    })
}

val api: ApiService get() = API_SERVICE
