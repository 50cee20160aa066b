/*
 * Runs the startup gate before the main screen. It first closes a duplicate launcher start, then
 * shows a SecretDialog until the "sp_key_secret" flag is saved. The dialog's buttons come back
 * through onClick, which either finishes or saves the flag and calls initSdk. initSdk runs
 * App.init(), shows GuideActivity once, and then hands off to MainActivity through goMain.
 */
package com.obverex.qsh.ui.activity.commom

import android.content.Intent
import android.view.View
import com.obverex.qsh.App
import com.obverex.qsh.common.UserCache
import com.obverex.qsh.databinding.ActivitySplashBinding
import com.obverex.qsh.ui.activity.main.MainActivity
import com.obverex.qsh.ui.base.BaseActivity
import com.obverex.qsh.ui.dialog.SecretDialog
import com.obverex.qsh.ui.utils.SPUtils
import me.jessyan.autosize.internal.CancelAdapt

class SplashActivity : BaseActivity<ActivitySplashBinding>(), CancelAdapt {

    override fun initData() {
        // A launcher start of an activity that is not the task root means the task is already
        // running, so finishing returns the user to it instead of stacking a second splash.
        if (!isTaskRoot) {
            val action = intent.action
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN == action) {
                finish()
                return
            }
        }
        when (SPUtils.getBoolean("sp_key_secret", false)) {
            false -> SecretDialog(this).apply { mOnClickListener = this@SplashActivity::onClick }.show()
            else -> initSdk()
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            com.obverex.qsh.ui.R.id.btn_cancel -> finish()
            com.obverex.qsh.R.id.btn_confirm -> {
                // Saving the flag before initSdk means later launches skip the dialog and go
                // straight to initSdk from initData.
                SPUtils.put("sp_key_secret", true)
                initSdk()
            }
        }
    }


    private fun initSdk() {
        App.init()
        when (SPUtils.getBoolean("key_guide")) {
            // The "key_guide" flag is written only inside the result callback, so the guide shows
            // again on each launch until that callback has run.
            false -> launchStartActivityForResult(GuideActivity::class.java, false) {
                SPUtils.put("key_guide", true)
                goMain()
            }
            else -> goMain()
        }
    }

    private fun checkLogin() {
        if (UserCache.isLogin.not()) {
            launchStartActivityForResult(LoginActivity::class.java) { goMain() }
        } else goMain()
    }

    /**
     * 完成加载
     */
    private fun goMain() {
        // Finishing after starting MainActivity removes the splash from the back stack, so Back
        // from the main screen does not return here.
        startActivity(Intent(this, MainActivity::class.java))
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        finish()
    }

}
