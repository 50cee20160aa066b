/*
 * Shows a paged, pull-to-refresh list of shared cases. RefreshHelper drives the paging and is
 * wired to onReload, which fetches the page the helper holds and hands the result back to it.
 */
package com.obverex.qsh.ui.activity.main

import com.obverex.qsh.api.core.launchUI
import com.obverex.qsh.api.core.toData
import com.obverex.qsh.api.api
import com.obverex.qsh.bean.HomeCaseBean
import com.obverex.qsh.bean.PageInfo
import com.obverex.qsh.databinding.ActivityRefreshBinding
import com.obverex.qsh.ui.base.BaseActivity
import com.obverex.qsh.ui.helper.RefreshHelper

class CaseShareActivity : BaseActivity<ActivityRefreshBinding>() {

    //<editor-fold defaultstate="collapsed" desc="1.变量">

    private lateinit var mRefreshHelper: RefreshHelper<HomeCaseBean>
    private val mAdapter: CaseShareAdapter = CaseShareAdapter()

    //</editor-fold>

    override fun initView() {
        vb.titleBar.titleStr = "案例分享"
        mRefreshHelper = RefreshHelper(vb.refreshLayout, vb.rvList, mAdapter, listener = ::onReload)
        // The helper must be assigned before this first load, since onReload reads its page.
        mRefreshHelper.onRefresh()
    }

    private fun onReload() = launchUI({
        // When toData yields null, the safe call passes null on instead of a list.
        api.caseList(mRefreshHelper.page).toData<PageInfo<HomeCaseBean>>()?.list
    }, mRefreshHelper.handApiObserver())
}
