/*
 * Builds Retrofit service proxies, each on a fresh OkHttp client with 120-second timeouts, an
 * optional body logger and the shared Moshi converter. initHttp must run before create for its
 * logging flag to take effect.
 */
package com.obverex.qsh.api.core

import android.util.Log

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import java.util.concurrent.TimeUnit

import okhttp3.ConnectionPool
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

object ApiHelper {

    private const val TIME_OUT = 120L
    /**
     * Read on each create, so a change affects only clients built afterwards.
     */
    private var SHOW_LOGGER = true

    /**
     * 指定创建时是否开启日志
     */
    fun initHttp(showLogger: Boolean = true) {
        SHOW_LOGGER = showLogger
    }

    /**
     * 通过反射创建网络请求
     */
    fun <T> create(
        clazz: Class<T>,
        configRetrofit: (Retrofit.Builder) -> Unit,
        configOkHttp: ((OkHttpClient.Builder) -> Unit)? = null
    ): T {
        val retrofitBuild = Retrofit.Builder()
        val okHttpBuild = OkHttpClient.Builder()
            .connectTimeout(TIME_OUT, TimeUnit.SECONDS)
            .writeTimeout(TIME_OUT, TimeUnit.SECONDS)
            .readTimeout(TIME_OUT, TimeUnit.SECONDS)

        // Caller config runs first, so the logger is added after the caller's interceptors and the
        // pool set below replaces any pool the caller chose.
        configOkHttp?.invoke(okHttpBuild)

        if (SHOW_LOGGER) okHttpBuild.addInterceptor(getHttpLoggingInterceptor())

        val client = okHttpBuild.connectionPool(ConnectionPool(8, 15, TimeUnit.SECONDS)).build()

        retrofitBuild.client(client).addConverterFactory(MoshiConverterFactory.create(MOSHI))

        // Runs last and must set the base URL, which Retrofit requires to build.
        configRetrofit(retrofitBuild)
        return retrofitBuild.build().create(clazz)
    }

    /**
     * 获取网络请求拦截器，用于日志收集
     */
    private fun getHttpLoggingInterceptor(): HttpLoggingInterceptor {
        val loggingInterceptor = HttpLoggingInterceptor { message ->
            Log.e("Logger" , "Api请求==>${message}")
        }
        // BODY logs headers and full bodies of every request and response.
        loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
        return loggingInterceptor
    }
}

/**
 * 全局Moshi实例，注册BigDecimal适配器和Kotlin反射适配器
 */
val MOSHI = Moshi.Builder()
    .add(BigDecimalTypeAdapter())
    .add(KotlinJsonAdapterFactory())
    .build()
