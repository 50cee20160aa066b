/*
 * Settings screen that sends taps on four views to one onClick. It also keeps a push toggle in
 * SPUtils and shows the image cache size, which is measured off the main thread. Cache clearing,
 * logout and account cancellation each run only after the user confirms a dialog. Cancellation
 * calls the server first, then clears the local user and opens the login screen.
 */
package com.obverex.qsh.ui.activity.commom

import android.content.Intent
import android.view.View
import com.obverex.qsh.api.core.launchUI
import com.obverex.qsh.api.core.toData
import com.obverex.qsh.api.api
import com.obverex.qsh.common.UserCache
import com.obverex.qsh.databinding.ActivitySettingBinding
import com.obverex.qsh.ui.activity.main.MainActivity
import com.obverex.qsh.ui.api.ApiObserver
import com.obverex.qsh.ui.base.BaseActivity
import com.obverex.qsh.ui.dialog.showAlertDialog
import com.obverex.qsh.ui.ext.toastMessageLong
import com.obverex.qsh.ui.utils.SPUtils
import com.obverex.qsh.utils.GlideCatchUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Suppress("DEPRECATION")
class SettingActivity : BaseActivity<ActivitySettingBinding>() {

    override fun initView() {
        // Each view passed here has a matching branch in onClick below.
        bindViewClick(
            vb.rlCleanCache,
            vb.buttonLogout,
            vb.rlPrivacyPolicy,
            vb.buttonCancellation,
        )

        // Push is on by default when the key has never been stored.
        vb.cbPush.isChecked = SPUtils.getBoolean("key_push", true)
        // A CheckBox toggles itself before its click listener runs, so isChecked is already the
        // new state being saved.
        vb.cbPush.setOnClickListener {
            SPUtils.put("key_push", vb.cbPush.isChecked)
        }
    }

    override fun initData() {
        launchUI({
            // The size is computed on the IO dispatcher. withContext then returns to the launching
            // coroutine's context for the text assignment.
            vb.tvCache.text = withContext(Dispatchers.IO) {
                GlideCatchUtil.getCacheSize()
            }
        })
    }

    override fun onClick(v: View) {
        when (v) {
            vb.rlCleanCache -> {
                showAlertDialog {
                    message("确定清除缓存吗？")
                    negativeButton { }
                    positiveButton {
                        GlideCatchUtil.cleanCatchDisk()
                        // The label is set to a fixed value rather than measuring the cache again.
                        vb.tvCache.text = "0KB"
                        toastMessageLong("清除成功")
                    }
                }
            }
            vb.buttonLogout -> {
                showAlertDialog {
                    message("确定退出登录吗？")
                    negativeButton { }
                    positiveButton {
                        // 清除用户缓存
                        UserCache.logout()
                        // 跳转首页
                        val intent = Intent(this@SettingActivity, MainActivity::class.java)
                        // MainActivity receives index 0 under the key position.
                        intent.putExtra("position", 0)
                        startActivity(intent)
                    }
                }
            }
            vb.rlPrivacyPolicy -> {
                openUrl("http://w.app-site.example/privacy1.html")
            }
            vb.buttonCancellation -> {
                showAlertDialog {
                    message("确定注销账号吗？")
                    negativeButton { }
                    positiveButton {
                        launchUI({
                            // A null result only skips the tip toast, and logout and the login
                            // redirect still run. If the call throws, none of the following lines
                            // run, so the user stays logged in locally.
                            val userLogOut = api.userLogOut().toData()
                            userLogOut?.tips?.let { toastMessageLong(it) }
                            UserCache.logout()
                            startActivity(Intent(this@SettingActivity, LoginActivity::class.java))
                        }, ApiObserver(mThis))
                    }
                }
            }
        }
    }
}
