/*
 * Fills the screen with a MyConsultationFragment placed in the frameLayout container, passing on
 * the tab index from the intent.
 */
package com.obverex.qsh.ui.activity.main

import android.os.Bundle

import com.obverex.qsh.databinding.ActivityFragmentBinding
import com.obverex.qsh.ui.R
import com.obverex.qsh.ui.base.BaseActivity
import com.obverex.qsh.ui.fragment.MyConsultationFragment

/**
 * 我的咨询：承载MyConsultationFragment，extra "index"为打开的标签页
 */
class MyConsultationActivity : BaseActivity<ActivityFragmentBinding>() {
    override fun initView() {
        val fragment = MyConsultationFragment().apply {
            arguments = Bundle().apply {
                // When the intent has no "index" extra, the first tab, 0, opens.
                putInt("index", intent.getIntExtra("index", 0))
                // Not the home tab, so the title bar keeps its back button.
                putBoolean("home", false)
            }
        }
        // commitAllowingStateLoss still commits after the state has been saved, but the change may
        // then be lost when the activity is recreated.
        supportFragmentManager.beginTransaction()
            .replace(R.id.frameLayout, fragment)
            .commitAllowingStateLoss()
    }
}
