/*
 * Shows the home screen: a banner, a two-column grid of cases, and buttons that open other screens
 * or dial numbers. initView wires the clicks, the list, the load-state wrapper and
 * pull-to-refresh. It also starts a pulsing animation on the main button, then calls onReload.
 * onReload fetches the home data and then the index config in one launchUI block, with ApiObserver
 * given the load service and refresh layout. The contact buttons read mCaseConfig from that load
 * and do nothing until it is set.
 */
package com.obverex.qsh.ui.fragment

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.kingja.loadsir.core.LoadService
import com.lxj.xpopup.XPopup
import com.obverex.qsh.api.api
import com.obverex.qsh.api.core.launchUI
import com.obverex.qsh.api.core.toData
import com.obverex.qsh.bean.CaseConfig
import com.obverex.qsh.common.checkLogin
import com.obverex.qsh.ui.activity.main.CaseProgressActivity
import com.obverex.qsh.ui.activity.main.SchemeSubmitActivity
import com.obverex.qsh.ui.adapter.SyBannerImageAdapter
import com.obverex.qsh.ui.api.ApiObserver
import com.obverex.qsh.ui.base.BaseFragment
import com.obverex.qsh.ui.dialog.WeComDialog
import com.obverex.qsh.ui.helper.loadsir.LoadSirHelper
import com.obverex.qsh.ui.utils.FullyGridLayoutManager
import com.obverex.qsh.databinding.FragmentHomeBinding

/**
 * 主页
 */
class HomeFragment : BaseFragment<FragmentHomeBinding>() {
    private val mHomeCaseAdapter = HomeCaseAdapter()
    private lateinit var mLoadService: LoadService<*>

    /**
     * Stays null until the indexConfig request in onReload returns; the WeCom and both dial
     * branches return early while it is null.
     */
    private var mCaseConfig: CaseConfig? = null
    /**
     * Built once on the first WeCom tap and reused, so it keeps that tap's image and phone even if
     * a later reload changes mCaseConfig.
     */
    private var mWeComDialog: WeComDialog? = null

    override fun initView(rootView: View?, savedInstanceState: Bundle?) {
        bindViewClick(vb.buttonGet, vb.llProgress, vb.tvWecom, vb.tv400, vb.tv1v1)
        vb.rvAl.layoutManager = FullyGridLayoutManager(requireContext(), 2)
        vb.rvAl.adapter = mHomeCaseAdapter
        // rootView must be non-null here; the wrapped layout goes to setMView so loading and error
        // states cover the content.
        mLoadService = LoadSirHelper.register(rootView!!) { onReload() }
        setMView(mLoadService.loadLayout)

        vb.refreshLayout.setEnableLoadMore(false)
        vb.refreshLayout.setOnRefreshListener {
            onReload()
        }

        //使用属性动画
        val scaleBtnPulse = AnimatorSet()
        // Each animator scales one axis 1 → 0.9 → 1, and playTogether runs both, so the button
        // shrinks by 10% and back every 2000 ms, endlessly.
        val objectAnimator1 = ObjectAnimator.ofFloat(vb.buttonGet, "scaleY", 1f, 0.9f, 1f)
        val objectAnimator2 = ObjectAnimator.ofFloat(vb.buttonGet, "scaleX", 1f, 0.9f, 1f)
        objectAnimator1.repeatCount = ValueAnimator.INFINITE
        objectAnimator2.repeatCount = ValueAnimator.INFINITE
        scaleBtnPulse.interpolator = LinearInterpolator()
        scaleBtnPulse.playTogether(objectAnimator2, objectAnimator1)
        scaleBtnPulse.duration = 2000
        scaleBtnPulse.start()

        // The pulse never ends by itself, so it is stopped when this fragment's lifecycle reaches
        // onDestroy.
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                super.onDestroy(owner)
                scaleBtnPulse.end()
                scaleBtnPulse.cancel()
            }
        })

        onReload()
    }

    fun onReload() {
        launchUI({
            // Home data and config are fetched one after the other in the same block, so the
            // config request starts only after the views are filled.
            val bean = api.home().toData()
            // A null body yields an empty banner and case list instead of skipping the update.
            vb.viewTop.adapter = SyBannerImageAdapter(bean?.banner ?: arrayListOf()) {
                it.imageUrl
            }
            vb.viewTop.addBannerLifecycleObserver(mThis)
            mHomeCaseAdapter.setDatas(bean?.caseList ?: arrayListOf())
            mHomeCaseAdapter.notifyDataSetChanged()
            mCaseConfig = api.indexConfig().toData()
        }, ApiObserver(context, loadService = mLoadService, refreshLayout = vb.refreshLayout))
    }

    override fun onClick(v: View?) {
        when (v) {
            vb.buttonGet -> {
                // The submit screen opens only through checkLogin's block.
                checkLogin {
                    startActivity(Intent(requireContext(), SchemeSubmitActivity::class.java))
                }
            }

            vb.tvWecom -> {
                val config = mCaseConfig ?: return
                if (mWeComDialog == null) {
                    mWeComDialog = WeComDialog(
                        requireContext(), config.weComImg, config.phone
                    )
                    XPopup.Builder(context).asCustom(mWeComDialog)
                }
                mWeComDialog?.show()
            }

            vb.tv400 -> {
                // 处理电话号
                val config = mCaseConfig ?: return
                // ACTION_DIAL only opens the dialer with the number filled in; the user still
                // places the call.
                val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:${config.phone}"))
                startActivity(intent)

            }

            vb.tv1v1 -> {
                // 处理电话号
                val config = mCaseConfig ?: return
                // Dials contactNumber, unlike the tv400 branch, which dials phone.
                val intent =
                    Intent(Intent.ACTION_DIAL, Uri.parse("tel:${config.contactNumber}"))
                startActivity(intent)

            }

            vb.llProgress -> {
                startActivity(Intent(requireContext(), CaseProgressActivity::class.java))
            }
        }
    }
}
