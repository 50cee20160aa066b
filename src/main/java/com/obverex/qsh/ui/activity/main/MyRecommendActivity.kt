/*
 * Loads the invite list, shows today's and total counts above a divided list of invitees, and
 * switches to the empty state when the list ends up empty. initView must assign mLoadService
 * before calling onReload, because onReload's observer and empty check use that lateinit field;
 * the same onReload is the retry action for the load view.
 */
package com.obverex.qsh.ui.activity.main

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.kingja.loadsir.core.LoadService
import com.obverex.qsh.api.api
import com.obverex.qsh.api.core.launchUI
import com.obverex.qsh.api.core.toData
import com.obverex.qsh.databinding.ActivityMyRecommendBinding
import com.obverex.qsh.ui.api.ApiObserver
import com.obverex.qsh.ui.base.BaseActivity
import com.obverex.qsh.ui.ext.showEmptyCallback
import com.obverex.qsh.ui.helper.loadsir.registerLoadSir

class MyRecommendActivity : BaseActivity<ActivityMyRecommendBinding>() {

    private lateinit var mLoadService: LoadService<*>
    private val mAdapter = MyRecommendAdapter()

    override fun initView() {
        mLoadService = vb.loadview.registerLoadSir { onReload() }
        bindViewClick(vb.buttonSubmit)
        onReload()
    }

    fun onReload() {
        launchUI({
            // A null payload leaves the block early, so the views and adapter keep their previous
            // contents.
            val data = api.inviteList().toData() ?: return@launchUI
            vb.tvTodayNum.text = data.todayNum
            vb.tvTotalNum.text = data.totalNum
            mAdapter.datas = data.list
            vb.rvList.layoutManager = LinearLayoutManager(mThis)
            // Reloading runs this block again, so the count check stops a second divider from
            // being stacked on the list.
            if (vb.rvList.itemDecorationCount == 0) vb.rvList.addItemDecoration(
                DividerItemDecoration(
                    mThis,
                    DividerItemDecoration.VERTICAL
                )
            )
            vb.rvList.adapter = mAdapter
        }, ApiObserver(loadService = mLoadService)) {
            // Show the empty state when the request finished without any data
            if (mAdapter.datas.isEmpty()) {
                mLoadService.showEmptyCallback()
            }
        }
    }

    override fun onClick(v: View) {
        when (v) {
            vb.buttonSubmit -> {
                val intent = Intent(this, MainActivity::class.java)
                // Sends position 2 to MainActivity.
                intent.putExtra("position", 2)
                startActivity(intent)
            }
        }
    }
}
