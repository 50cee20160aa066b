/*
 * Wraps API calls in coroutines. A non-ok ResultBean becomes a thrown FirmException. The launchers
 * hand a block, its callbacks and an ApiProcess observer to ApiRequest on a lifecycle, view-model
 * or main-thread scope. apiLiveData emits START, then SUCCESS or ERROR, then COMPLETE.
 */
package com.obverex.qsh.api.core

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope

import com.obverex.qsh.api.core.enums.ApiCode

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

/**
 * Returns data only when isOk(); otherwise it throws with msg, code and data, so a failure inside
 * a suspend block reaches catch blocks and error callbacks.
 */
fun <T> ResultBean<T>.toData(): T {
    if (isOk()) {
        return data
    } else {
        throw FirmException(msg = msg, code = code, data = data)
    }
}

fun <T> LifecycleOwner.launchUI(
    block: suspend CoroutineScope.() -> T,
    apiObserver: Observer<ApiProcess<T>>? = null,
    error: ((Throwable) -> Unit)? = null,
    complete: (() -> Unit)? = null
) = ApiRequest(
    scope = lifecycleScope,
    block = block,
    complete = complete,
    error = error,
    apiObserver = apiObserver
).launchUI()


fun <T> ViewModel.launchUI(
    block: suspend CoroutineScope.() -> T,
    apiObserver: Observer<ApiProcess<T>>? = null,
    error: ((Throwable) -> Unit)? = null,
    complete: (() -> Unit)? = null
) = ApiRequest(
    scope = viewModelScope,
    block = block,
    complete = complete,
    error = error,
    apiObserver = apiObserver
).launchUI()

/**
 * 不绑定生命周期，在主线程协程作用域中发起请求
 */
fun <T> globalLaunchUI(
    block: suspend CoroutineScope.() -> T,
    apiObserver: Observer<ApiProcess<T>>? = null,
    error: ((Throwable) -> Unit)? = null,
    complete: (() -> Unit)? = null
) = ApiRequest(
    scope = uiScope(),
    block = block,
    complete = complete,
    error = error,
    apiObserver = apiObserver
).launchUI()


fun <T> apiLiveData(
    error: ((Throwable) -> Unit)? = null,
    complete: (() -> Unit)? = null,
    block: suspend LiveDataScope<ApiProcess<T>>.() -> T
): LiveData<ApiProcess<T>> {
    // Passed to liveData so that an exception escaping the builder coroutine still reaches error.
    val errorExceptionHandler = CoroutineExceptionHandler { _, throwable ->
        error?.invoke(throwable)
    }

    return liveData(errorExceptionHandler) {
        // Each emit sits in runCatching, so a failing emit never stops the later stages from
        // running.
        runCatching { this.emit(ApiProcess()) }
        try {
            val data = block()
            runCatching {
                this.emit(
                    ApiProcess(
                        apiCode = ApiCode.SUCCESS,
                        data = data
                    )
                )
            }
        } catch (throwable: Throwable) {
            // error runs before the ERROR emit, so the callback sees the failure even if emitting
            // fails.
            error?.invoke(throwable)
            runCatching {
                this.emit(
                    ApiProcess(
                        apiCode = ApiCode.ERROR,
                        throwable = throwable
                    )
                )
            }
        }
        // complete and the COMPLETE stage run after both success and failure, so observers get
        // START, then SUCCESS or ERROR, then COMPLETE.
        runCatching { complete?.invoke() }
        runCatching { this.emit(ApiProcess(apiCode = ApiCode.COMPLETE)) }
    }
}

/**
 * 提供一个主线程协程作用域
 */
fun uiScope(): SafeCoroutineScope {
    // Each call builds a new scope on Dispatchers.Main that is not bound to any lifecycle.
    return SafeCoroutineScope(Dispatchers.Main)
}
