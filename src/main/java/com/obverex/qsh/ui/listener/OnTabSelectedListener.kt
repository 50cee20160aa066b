/*
 * Adapts TabLayout's three tab callbacks to optional lambdas, so callers supply only the events
 * they need. Each override invokes its matching lambda and does nothing when that lambda is null.
 * Positional constructor arguments bind in the order reselected, unselected, selected.
 */
package com.obverex.qsh.ui.listener

import com.google.android.material.tabs.TabLayout

/**
 * 把
 * [onTabSelected]
 * [onTabReselected]
 * [onTabUnselected]
 * 全部绑定起来
 * */
class OnTabSelectedListener(
    private var onTabReselected:((TabLayout.Tab)->Unit)?=null,
    private var onTabUnselected:((TabLayout.Tab)->Unit)?=null,
    private var onTabSelected:((TabLayout.Tab)->Unit)?=null
): TabLayout.OnTabSelectedListener {
    override fun onTabReselected(tab: TabLayout.Tab) {
        onTabReselected?.invoke(tab)
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        onTabUnselected?.invoke(tab)

    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        onTabSelected?.invoke(tab)
    }
}
