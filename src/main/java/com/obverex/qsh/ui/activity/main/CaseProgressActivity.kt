/*
 * Hosts CaseProgressFragment in frameLayout. commitAllowingStateLoss lets the transaction go
 * through even after the activity's state has been saved, where commit would throw.
 */
package com.obverex.qsh.ui.activity.main

import com.obverex.qsh.databinding.ActivityFragmentBinding
import com.obverex.qsh.ui.R
import com.obverex.qsh.ui.base.BaseActivity
import com.obverex.qsh.ui.fragment.CaseProgressFragment

class CaseProgressActivity : BaseActivity<ActivityFragmentBinding>() {

    override fun initView() {
        supportFragmentManager.beginTransaction()
            .replace(R.id.frameLayout, CaseProgressFragment())
            .commitAllowingStateLoss()


    }
}
