/*
 * Shows a page in an in-app WebView and adds Context and Fragment helpers that open a URL either
 * here or in an outside app. openUrl passes the address as the "url" extra, and initView loads it.
 * Page titles from the WebView are copied into the title bar. Back moves through the WebView
 * history before the activity closes.
 */
package com.obverex.qsh.ui.activity.commom

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.KeyEvent
import androidx.fragment.app.Fragment
import com.obverex.qsh.databinding.ActivityWebviewBinding
import com.obverex.qsh.ui.base.BaseActivity
import com.obverex.qsh.ui.dialog.showAlertDialog
import com.obverex.qsh.ui.helper.InjectBundle

class WebViewActivity : BaseActivity<ActivityWebviewBinding>() {
    companion object {
        const val URL = "url"
    }

    /**
     * The property name matches the URL extra key that openUrl writes.
     */
    private val url by InjectBundle<String>()

    override fun initView() {
        vb.webview.loadUrl(url)
    }

    override fun initData() {
        vb.webview.setTitleChangeListener {
            vb.titleView.titleStr = it
        }
    }

    override fun onBackPressed() {
        if (vb.webview.canGoBack()) vb.webview.goBack()
        else super.onBackPressed()
    }

    /**
     * Returning true consumes the key when there is history, so the back press does not reach
     * onBackPressed and close the activity.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if ((event?.action == KeyEvent.ACTION_DOWN)) {
            when (keyCode) {
                KeyEvent.KEYCODE_BACK -> if (vb.webview.canGoBack()) {
                    vb.webview.goBack() // goBack()表示返回WebView的上一页面
                    return true
                }
            }
        }
        return super.onKeyDown(keyCode, event)
    }

}

fun Context.openUrl(url: String?) {
    // A null url does nothing.
    url ?: return
    val intent = Intent(this, WebViewActivity::class.java)
    intent.putExtra(WebViewActivity.URL, url)
    startActivity(intent)
}

fun Context.openSystemUrl(url: String?) {
    url ?: return
    // runCatching drops the failure, for example when no installed app can handle the URI, so
    // nothing opens and no error is shown.
    runCatching { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url))) }
}

/**
 * This yields null for a null url. With showAlert, the user must confirm leaving for a third-party
 * page, and the negative button only dismisses.
 */
fun Fragment.openSystemUrl(url: String?, showAlert: Boolean = false) = url?.let {
    if (showAlert) showAlertDialog {
        message("该功能需要跳转第三方网页，是否继续跳转？")
        negativeButton {  }
        positiveButton { requireContext().openSystemUrl(url) }
    }
    else context?.openSystemUrl(url)
}
