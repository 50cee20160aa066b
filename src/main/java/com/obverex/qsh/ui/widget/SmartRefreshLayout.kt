/*
 * Subclasses the SmartRefresh library layout to set shared defaults. Content is blocked while
 * refreshing or loading, and load more is enabled but not triggered automatically. Over-scroll
 * bounce and drag are off.
 */
package com.obverex.qsh.ui.widget

import android.content.Context
import android.util.AttributeSet

class SmartRefreshLayout : com.scwang.smart.refresh.layout.SmartRefreshLayout {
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
