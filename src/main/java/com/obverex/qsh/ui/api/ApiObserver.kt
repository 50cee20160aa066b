package com.obverex.qsh.ui.api

import android.app.Dialog
import android.content.Context
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.lifecycle.Observer
import com.kingja.loadsir.core.LoadService
import com.obverex.qsh.api.core.ApiProcess
import com.obverex.qsh.api.core.FirmException
import com.obverex.qsh.api.core.enums.ApiCode
import com.obverex.qsh.ui.R
import com.obverex.qsh.ui.ext.toastMessageLong
import com.obverex.qsh.ui.helper.loadsir.ErrorCallback
import com.obverex.qsh.ui.helper.loadsir.LoadingCallback
import com.obverex.qsh.ui.listener.OnValidationResultListener
import com.obverex.qsh.ui.listener.SmartRefreshListener
import com.obverex.qsh.ui.utils.SafeDialogHandle
import com.scwang.smart.refresh.layout.api.RefreshLayout

/**
 * Shows the course of a request: START shows the loading dialog (with a context and showLoading)
 * and the loading page, and disables the validated button; SUCCESS shows the content and calls
 * onSuccess; ERROR toasts the message and shows the error page; COMPLETE hides the dialog, stops
 * the refresh layout and enables the button again.
 */
open class ApiObserver<T>(
    private val context: Context? = null,
    private val showLoading: Boolean = true,
    private val loadService: LoadService<*>? = null,
    private val refreshLayout: RefreshLayout? = null,
    private val validationResultListener: OnValidationResultListener? = null,
    private val onError: ((Throwable) -> Unit)? = null,
    private val onComplete: (() -> Unit)? = null,
    private val onSuccess: ((T?) -> Unit)? = null
) : Observer<ApiProcess<T>> {

    private var loadingDialog: Dialog? = null

    override fun onChanged(process: ApiProcess<T>) {
        when (process.apiCode) {
            ApiCode.START -> start()
            ApiCode.SUCCESS -> success(process.data)
            ApiCode.ERROR -> doError(process.throwable ?: FirmException())
            ApiCode.COMPLETE -> complete()
        }
    }

    open fun start() {
        if (context != null && showLoading) {
            loadingDialog = Dialog(context, R.style.dimLoadingdialog).apply {
                setContentView(
                    ProgressBar(context),
                    ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                )
                setCancelable(false)
                show()
            }
        }
        loadService?.showCallback(LoadingCallback::class.java)
        validationResultListener?.enable(false)
    }

    open fun success(t: T?) {
        loadService?.showSuccess()
        onSuccess?.invoke(t)
    }

    /**
     * A FirmException shows its own message (none when it has none); anything else a network
     * error text.
     */
    open fun doError(e: Throwable) {
        if (e is FirmException) {
            e.msg?.takeIf { it.isNotEmpty() }?.toastMessageLong()
        } else {
            "网络异常，请稍后重试".toastMessageLong()
        }
        loadService?.showCallback(ErrorCallback::class.java)
        onError?.invoke(e)
    }

    private fun complete() {
        SafeDialogHandle.safeDismissDialog(loadingDialog)
        loadingDialog = null
        refreshLayout?.let { SmartRefreshListener(it).stopRefresh() }
        validationResultListener?.enable(true)
        onComplete?.invoke()
    }
}
