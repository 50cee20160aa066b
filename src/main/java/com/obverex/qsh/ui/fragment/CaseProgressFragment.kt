/*
 * Shows case progress as a timeline list with pull-to-refresh. LoadSir wraps the root view so that
 * load states can replace the content. onReload handles the first load, the LoadSir retry and each
 * pull-to-refresh. Each call fetches the order process through the api and replaces the adapter's
 * whole data set.
 */
package com.obverex.qsh.ui.fragment

import android.os.Bundle
import android.view.View
import com.kingja.loadsir.core.LoadService
import com.obverex.qsh.api.api
import com.obverex.qsh.api.core.launchUI
import com.obverex.qsh.api.core.toData
import com.obverex.qsh.bean.OrderProcess
import com.obverex.qsh.databinding.FragmentCaseProgressBinding
import com.obverex.qsh.ui.api.ApiObserver
import com.obverex.qsh.ui.base.BaseFragment
import com.obverex.qsh.ui.helper.loadsir.LoadSirHelper
import com.obverex.qsh.ui.utils.FullyLinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout

/**
 * 案件进度
 */
class CaseProgressFragment : BaseFragment<FragmentCaseProgressBinding>() {

    private lateinit var mLoadService: LoadService<*>

    private val mAdapter = CaseProgressAdapter()

    override fun initView(rootView: View?, savedInstanceState: Bundle?) {
        // rootView must be non-null here. mView is reassigned to the LoadSir layout that wraps it,
        // so that layout becomes the fragment's view.
        mLoadService = LoadSirHelper.register(rootView!!) { onReload() }
        mView = mLoadService.loadLayout

        vb.rvProgress.layoutManager = FullyLinearLayoutManager(requireContext())
        vb.rvProgress.adapter = mAdapter

        vb.refreshLayout.setEnableLoadMore(false)
        // The method reference fits the refresh listener because onReload takes a RefreshLayout?;
        // its null default allows the calls with no arguments.
        vb.refreshLayout.setOnRefreshListener(::onReload)
        onReload()
    }

    private fun onReload(refreshLayout: RefreshLayout? = null) {
        launchUI({
            val process: OrderProcess? = api.orderProcess().toData()
            // A null response or null processList becomes an empty list, so the adapter is cleared
            // instead of keeping old rows.
            val processList = process?.processList ?: arrayListOf()
            mAdapter.setDatas(processList)
            mAdapter.notifyDataSetChanged()
        }, ApiObserver(context, loadService = mLoadService, refreshLayout = vb.refreshLayout))
    }
}
