/*
 * Linear layout manager that reports auto-measure enabled, so a wrap_content RecyclerView fits all
 * items.
 */
package com.obverex.qsh.ui.utils

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager

/**
 * 放在滚动视图里的纵向列表：高度为wrap_content时测量出全部条目
 */
class FullyLinearLayoutManager(context: Context) : LinearLayoutManager(context) {
    override fun isAutoMeasureEnabled(): Boolean = true
}
