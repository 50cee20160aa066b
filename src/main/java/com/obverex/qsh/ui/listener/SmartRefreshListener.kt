/*
 * Implements RefreshListener over a weakly held RefreshLayout, so the listener does not keep the
 * layout alive. stopRefresh ends both refresh and load-more with zero delay, and any exception is
 * logged rather than thrown.
 */
package com.obverex.qsh.ui.listener

import com.obverex.qsh.ui.utils.Logger
import com.scwang.smart.refresh.layout.api.RefreshLayout
import java.lang.ref.WeakReference

class SmartRefreshListener(refreshLayout: RefreshLayout):RefreshListener {
    private var wfRefreshLayout:WeakReference<RefreshLayout> = WeakReference(refreshLayout)
    override fun stopRefresh() {
        try {
            wfRefreshLayout.get()?.finishRefresh(0)
            wfRefreshLayout.get()?.finishLoadMore(0)
        } catch (e: java.lang.Exception) {
            Logger.e(e)
        }
    }
}
