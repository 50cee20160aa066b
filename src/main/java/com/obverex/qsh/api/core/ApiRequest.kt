/*
 * Carries one request from launch to its last progress report, in whatever scope the caller passes
 * in. The launchUI extensions for lifecycle owners and ViewModels, and globalLaunchUI, each build
 * one of these and start it at once.
 */
package com.obverex.qsh.api.core

import androidx.lifecycle.Observer
import com.obverex.qsh.api.core.enums.ApiCode
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Runs [block] on the main thread in [scope] and reports to [apiObserver] as apiLiveData does:
 * START, then SUCCESS or ERROR, then [complete], then COMPLETE.
 */
class ApiRequest<T>(
    private val scope: CoroutineScope,
    private val block: suspend CoroutineScope.() -> T,
    private val complete: (() -> Unit)? = null,
    private val error: ((Throwable) -> Unit)? = null,
    private val apiObserver: Observer<ApiProcess<T>>? = null
) {
    /**
     * Cancelling the returned Job cancels the request.
     */
    fun launchUI(): Job = scope.launch(Dispatchers.Main) {
        apiObserver?.onChanged(ApiProcess())
        try {
            val data = block()
            apiObserver?.onChanged(ApiProcess(apiCode = ApiCode.SUCCESS, data = data))
        } catch (cancel: CancellationException) {
            throw cancel
        } catch (throwable: Throwable) {
            error?.invoke(throwable)
            apiObserver?.onChanged(ApiProcess(apiCode = ApiCode.ERROR, throwable = throwable))
        }
        complete?.invoke()
        apiObserver?.onChanged(ApiProcess(apiCode = ApiCode.COMPLETE))
    }
}
