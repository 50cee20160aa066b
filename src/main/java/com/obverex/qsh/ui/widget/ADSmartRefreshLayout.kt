/*
 * Refresh layout whose constructors fix one setup: the content is blocked while refreshing or
 * loading, load more is on but never triggered automatically, and overscroll bounce and drag are
 * off.
 */
package com.obverex.qsh.ui.widget

import android.content.Context
import android.util.AttributeSet

import com.scwang.smart.refresh.layout.SmartRefreshLayout

class ADSmartRefreshLayout : SmartRefreshLayout {
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setDisableContentWhenLoading(true)
        setDisableContentWhenRefresh(true)
        setEnableAutoLoadMore(false)
        setEnableLoadMore(true)
        setEnableOverScrollBounce(false)
        setEnableOverScrollDrag(false)
    }
}
