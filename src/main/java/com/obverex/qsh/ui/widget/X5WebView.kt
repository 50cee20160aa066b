/*
 * A WebView whose two constructors share one setup: JavaScript on, a plain WebViewClient so links
 * load in this view, and a WebChromeClient that passes each non-null page title to the listener
 * given to setTitleChangeListener.
 */
package com.obverex.qsh.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * 网页控件：启用JavaScript，链接在本控件内打开，页面标题交给标题监听
 */
@SuppressLint("SetJavaScriptEnabled")
class X5WebView : WebView {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        settings.javaScriptEnabled = true
        // A WebViewClient keeps link navigation inside this view instead of a browser app.
        webViewClient = WebViewClient()
        webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
                // The listener is read each time a title arrives, so one set after construction
                // still gets later titles. Titles that arrive before any listener is set are
                // dropped.
                title?.let { mTitleChangeListener?.invoke(it) }
            }
        }
    }

    private var mTitleChangeListener: ((String) -> Unit)? = null

    fun setTitleChangeListener(listener: (String) -> Unit) {
        mTitleChangeListener = listener
    }
}
