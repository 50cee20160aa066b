/*
 * Hosts a ShareFragment by replacing the frameLayout container, committed with
 * commitAllowingStateLoss so the commit does not throw after the activity's state is saved.
 */
package com.obverex.qsh.ui.activity.main

import com.obverex.qsh.databinding.ActivityFragmentBinding
import com.obverex.qsh.ui.R
import com.obverex.qsh.ui.base.BaseActivity
import com.obverex.qsh.ui.fragment.ShareFragment

class ShareActivity : BaseActivity<ActivityFragmentBinding>() {
    override fun initView() {
        supportFragmentManager.beginTransaction()
            .replace(R.id.frameLayout, ShareFragment())
            .commitAllowingStateLoss()
    }
}
