/*
 * Shows consultation orders in a pull-to-refresh list split into three status tabs, and lets an
 * order be cancelled after a confirmation dialog. RefreshHelper drives loading: each refresh calls
 * onReload, which fetches the list for the selected tab. Switching tabs or confirming a cancel
 * triggers another refresh. The helper must be created in initView before any refresh runs.
 */
package com.obverex.qsh.ui.fragment

import android.os.Bundle
import android.view.View

import com.obverex.qsh.R
import com.obverex.qsh.api.api
import com.obverex.qsh.api.core.launchUI
import com.obverex.qsh.api.core.toData
import com.obverex.qsh.bean.CaseOrderBean
import com.obverex.qsh.databinding.ActivityMyConsultationBinding
import com.obverex.qsh.ui.api.ApiObserver
import com.obverex.qsh.ui.base.BaseFragment
import com.obverex.qsh.ui.dialog.showAlertDialog
import com.obverex.qsh.ui.ext.tabData
import com.obverex.qsh.ui.helper.InjectBundle
import com.obverex.qsh.ui.helper.RefreshHelper
import com.obverex.qsh.ui.listener.OnTabSelectedListener

class MyConsultationFragment : BaseFragment<ActivityMyConsultationBinding>() {

    lateinit var mRefreshHelper: RefreshHelper<CaseOrderBean>

    private val index: Int by InjectBundle { 0 }

    private val home: Boolean by InjectBundle()

    private val mAdapter = MyConsultationAdapter()

    override fun initView(rootView: View?, savedInstanceState: Bundle?) {
        vb.titleBar.isShowLeft = !home
        vb.tabLayout.run {
            tabData {
                tabs.add("进行中")
                tabs.add("已完成")
                tabs.add("已取消")
            }
            // The initial tab is selected before the listener is added, so this selection does not
            // reach mRefreshHelper while it is still uninitialized.
            getTabAt(index)?.select()
            addOnTabSelectedListener(OnTabSelectedListener {
                mRefreshHelper.onRefresh()
            })
        }
        mAdapter.setOnClickAdapterListenter(this::onClick)
        mRefreshHelper = RefreshHelper(vb.refreshLayout, vb.rvList, mAdapter) {
            onReload()
        }
        // Load-more is off, so only refreshes load data.
        vb.refreshLayout.setEnableLoadMore(false)
        mRefreshHelper.onRefresh()
    }

    fun onReload() {
        launchUI({
            // the order list is queried by the 1-based position of the selected tab
            api.orderList(vb.tabLayout.selectedTabPosition + 1).toData()?.list
        }, mRefreshHelper.handApiObserver())
    }

    fun onClick(view: View, position: Int) {
        // The order is read now, so the confirm action uses the row that was clicked.
        val item = mAdapter.getItem(position)
        if (view.id == R.id.button_cancel) showAlertDialog {
            message("是否取消咨询？")
            negativeButton("关闭") {}
            positiveButton {
                // The request is launched on the fragment, and the dialog's context is passed to
                // ApiObserver.
                this@MyConsultationFragment.launchUI({
                    api.orderCancel(item.id).toData()
                    // The refresh runs in the same coroutine only after orderCancel completes.
                    mRefreshHelper.onRefresh()
                }, ApiObserver(this@showAlertDialog.context))
            }
        }
    }
}
