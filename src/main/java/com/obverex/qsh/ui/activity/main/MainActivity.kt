/*
 * Hosts three bottom tabs and swaps their fragments through FragmentChangeManager. Any tab after
 * the first needs a logged-in user. A refused tap puts the tab bar back on lastPosition and opens
 * login, whose result callback then switches to the wanted tab. A new intent with a position extra
 * selects a tab through the same check. On creation the activity also calls finishAllActivity,
 * starts the update check and shows a draggable floating customer-service button.
 */
package com.obverex.qsh.ui.activity.main

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.fragment.app.Fragment
import com.flyco.tablayout.listener.OnTabSelectListener
import com.lzf.easyfloat.EasyFloat
import com.lzf.easyfloat.anim.DefaultAnimator
import com.lzf.easyfloat.enums.ShowPattern
import com.lzf.easyfloat.enums.SidePattern
import com.obverex.qsh.R
import com.obverex.qsh.common.UserCache
import com.obverex.qsh.databinding.ActivityMainBinding
import com.obverex.qsh.ui.activity.commom.LoginActivity
import com.obverex.qsh.ui.base.BaseActivity
import com.obverex.qsh.ui.ext.tabData
import com.obverex.qsh.ui.ext.toastMessageLong
import com.obverex.qsh.ui.fragment.HomeFragment
import com.obverex.qsh.ui.fragment.MineFragment
import com.obverex.qsh.ui.fragment.MyConsultationFragment
import com.obverex.qsh.ui.helper.AppUpdateHelper
import com.obverex.qsh.ui.helper.openWorkKf
import com.obverex.qsh.ui.utils.ActivityManger
import com.obverex.qsh.ui.utils.FragmentChangeManager
import com.obverex.qsh.ui.utils.Utils

class MainActivity : BaseActivity<ActivityMainBinding>(), OnTabSelectListener {
    /**
     * Index of the fragment now showing. It starts at 0, the home tab, which needs no login.
     */
    private var lastPosition = 0
    private var mFragmentChangeManager: FragmentChangeManager? = null
    override fun initView() {
        Utils.invasionStatusBar(this)
        Utils.setDefaultStatusBarFont(this, true)
        vb.tabLayout.setOnTabSelectListener(this)
        vb.tabLayout.tabData {
            tab(
                "主页",
                R.mipmap.nor01,
                R.mipmap.pre01
            )
            tab(
                "订单",
                R.mipmap.nor02,
                R.mipmap.pre02
            )
            tab(
                "我的",
                R.mipmap.nor04,
                R.mipmap.pre04
            )
        }
        // Fragment order must match the tab order above, because setFragments receives the tab
        // position as its index.
        val mFragmentList = ArrayList<Fragment>().apply {
            add(HomeFragment())
            add(MyConsultationFragment().apply { arguments = Bundle().apply { putBoolean("home", true) } })
            add(MineFragment())
        }
        mFragmentChangeManager =
            FragmentChangeManager(supportFragmentManager, com.obverex.qsh.ui.R.id.frameLayout, mFragmentList)
        // onNewIntent calls this again, so it runs both on a fresh start and when this activity is
        // reused.
        ActivityManger.finishAllActivity(MainActivity::class.java)
        with(AppUpdateHelper) { initUpdate() }

        // CURRENT_ACTIVITY keeps the float on this activity only. RESULT_HORIZONTAL snaps it to
        // the nearer side after a drag. The gravity places it at the right edge, centered
        // vertically and offset 200 down.
        EasyFloat.with(this)//在xml构建view
            .setLayout(R.layout.layout_float_customer_service) { view ->
            view.findViewById<View>(R.id.ll_float)?.setOnClickListener {
                openWorkKf()
            }
        }
            .setShowPattern(ShowPattern.CURRENT_ACTIVITY)
            .setSidePattern(SidePattern.RESULT_HORIZONTAL).setTag("testFloat")
            .setDragEnable(true)
            .hasEditText(false)
            .setGravity(Gravity.END or Gravity.CENTER_VERTICAL, 0, 200)
            .setLayoutChangedGravity(Gravity.END)
            .setMatchParent(widthMatch = false,heightMatch = false)
            .setAnimator(DefaultAnimator())
            .show()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        ActivityManger.finishAllActivity(MainActivity::class.java)
        // A null intent or a missing extra yields -1, which leaves the tabs as they are; a value
        // of 2, for example, goes to the third tab through the login check.
        val position = intent?.getIntExtra("position", -1) ?: -1
        if (position >= 0) {
            // The bar is moved first, since a refused selection in onTabSelect resets it to
            // lastPosition.
            vb.tabLayout.currentTab = position
            onTabSelect(position)
        }
    }

    override fun onTabSelect(position: Int) {
        // For example, tapping position 1 while logged out opens login, shows the toast and
        // returns without switching fragments.
        if (position > 0 && !UserCache.isLogin) {
            launchStartActivityForResult(LoginActivity::class.java) {
                // This runs in the login result callback and switches directly, with no second
                // login check.
                vb.tabLayout.currentTab = position
                switchPosition(position)
            }
            toastMessageLong("请先登录...")
            // Puts the tab bar back on the tab whose fragment is still showing.
            vb.tabLayout.currentTab = lastPosition
            return
        }
        switchPosition(position)
    }

    private fun switchPosition(position: Int) {
        // Set for each tab that opens, so a later refused selection falls back to it.
        lastPosition = position
        mFragmentChangeManager?.setFragments(position)
    }

    /**
     * Tapping the tab that is already selected does nothing.
     */
    override fun onTabReselect(position: Int) {

    }

}
