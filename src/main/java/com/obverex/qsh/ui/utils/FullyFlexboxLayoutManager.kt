/*
 * Flexbox layout manager that reports auto-measure enabled, so a wrap_content RecyclerView is
 * sized to all its items.
 */
package com.obverex.qsh.ui.utils

import android.content.Context

import com.google.android.flexbox.FlexboxLayoutManager

/**
 * 放在滚动视图里的流式列表（横向排列、自动换行）：高度为wrap_content时测量出全部条目
 */
class FullyFlexboxLayoutManager(context: Context) : FlexboxLayoutManager(context) {
    override fun isAutoMeasureEnabled(): Boolean = true
}
