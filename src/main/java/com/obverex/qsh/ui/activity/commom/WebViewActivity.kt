package com.obverex.qsh.ui.activity.commom

import android.view.KeyEvent
import com.obverex.qsh.databinding.ActivityWebviewBinding
import com.obverex.qsh.ui.base.BaseActivity
import com.obverex.qsh.ui.helper.InjectBundle

class WebViewActivity : BaseActivity<ActivityWebviewBinding>() {
    companion object {
        /**
         * Extra key that openUrl fills with the page address.
         */
        const val URL = "url"
    }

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
        // Back walks the WebView history first and leaves the activity only when no earlier page
        // exists.
        if (vb.webview.canGoBack()) vb.webview.goBack()
        else super.onBackPressed()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if ((event?.action == KeyEvent.ACTION_DOWN)) {
            when (keyCode) {
                KeyEvent.KEYCODE_BACK -> if (vb.webview.canGoBack()) {
                    vb.webview.goBack() // goBack()表示返回WebView的上一页面
                    // Returning true consumes the key, so the activity is not closed.
                    return true
                }
            }
        }
        return super.onKeyDown(keyCode, event)
    }

}
