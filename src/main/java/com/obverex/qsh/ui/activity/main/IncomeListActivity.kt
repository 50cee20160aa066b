/*
 * Shows the income detail list, loaded in one piece with no paging. Pull-to-refresh and load-more
 * are turned off, so onReload is the only way data arrives: once from initView and again whenever
 * the load-state layer retries. A null result becomes an empty list, and an empty list switches
 * the load-state layer to its empty view.
 */
package com.obverex.qsh.ui.activity.main

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.kingja.loadsir.core.LoadService
import com.obverex.qsh.R
import com.obverex.qsh.api.api
import com.obverex.qsh.api.core.launchUI
import com.obverex.qsh.api.core.toData
import com.obverex.qsh.databinding.ActivityRefreshBinding
import com.obverex.qsh.ui.api.ApiObserver
import com.obverex.qsh.ui.base.BaseActivity
import com.obverex.qsh.ui.ext.getDp
import com.obverex.qsh.ui.ext.showEmptyCallback
import com.obverex.qsh.ui.ext.toColor
import com.obverex.qsh.ui.helper.loadsir.registerLoadSir

/**
 * 收益明细
 */
class IncomeListActivity : BaseActivity<ActivityRefreshBinding>() {
    private val mAdapter = WithdrawRecordAdapter()
    private lateinit var mLoadService: LoadService<*>

    override fun initView() {
        vb.titleBar.titleStr = "收益明细"
        // This must run before onReload, because onReload passes mLoadService to ApiObserver and a
        // lateinit read before this point would throw.
        mLoadService = vb.refreshLayout.registerLoadSir(::onReload)
        vb.refreshLayout.setEnableRefresh(false)
        vb.refreshLayout.setEnableLoadMore(false)
        vb.rvList.layoutManager = LinearLayoutManager(mThis)
        vb.rvList.addItemDecoration(DividerItemDecoration(mThis, DividerItemDecoration.VERTICAL))
        vb.rvList.setBackgroundColor(R.color.white.toColor())
        vb.rvList.setPadding(
            15.getDp(),
            0,
            15.getDp(),
            0
        )
        onReload()
    }

    fun onReload() {
        launchUI({
            // A null data or null list falls back to an empty list, so datas is never null and the
            // isEmpty check in complete can run.
            mAdapter.datas = api.incomeList().toData()
                ?.list ?: arrayListOf()
            // The adapter is attached only once data is in place.
            vb.rvList.adapter = mAdapter

        }, ApiObserver(loadService = mLoadService), complete = {
            if (mAdapter.datas.isEmpty()) {
                mLoadService.showEmptyCallback()
            }
        })
    }

}
