/*
 * Grid layout manager that reports auto-measure enabled, so a wrap_content RecyclerView is sized
 * to all its rows.
 */
package com.obverex.qsh.ui.utils

import android.content.Context

import androidx.recyclerview.widget.GridLayoutManager

/**
 * 放在滚动视图里的网格列表：高度为wrap_content时测量出全部条目
 */
class FullyGridLayoutManager(context: Context, spanCount: Int) : GridLayoutManager(context, spanCount) {
    override fun isAutoMeasureEnabled(): Boolean = true
}
