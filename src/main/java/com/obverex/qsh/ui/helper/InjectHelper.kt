/*
 * newInstance returns an unsynchronized Lazy that builds T through its no-argument constructor by
 * reflection on first access.
 */
package com.obverex.qsh.ui.helper

import android.app.Application
import kotlin.LazyThreadSafetyMode

fun koinInit(app: Application) {
}

//延迟创建对象
inline fun <reified T : Any> newInstance(): Lazy<T> =
    lazy(LazyThreadSafetyMode.NONE) { T::class.java.newInstance() }
