/*
 * Shows the cached balance, sends a withdrawal for the entered amount, then refetches user info to
 * update both UserCache and the shown balance. text1 opens IncomeListActivity.
 */
package com.obverex.qsh.ui.activity.main

import android.content.Intent
import android.view.View
import com.obverex.qsh.api.api
import com.obverex.qsh.api.core.launchUI
import com.obverex.qsh.api.core.toData
import com.obverex.qsh.common.UserCache
import com.obverex.qsh.databinding.ActivityWithdrawBinding
import com.obverex.qsh.ui.api.ApiObserver
import com.obverex.qsh.ui.base.BaseActivity
import com.obverex.qsh.ui.ext.getValue
import com.obverex.qsh.ui.ext.toastMessageLong
import com.obverex.qsh.ui.utils.variableView

class WithdrawActivity : BaseActivity<ActivityWithdrawBinding>() {
    override fun initView() {
        bindViewClick(vb.buttonSubmit, vb.text1)
        variableView {
            addTextView(vb.etAmount)
            addOnValidationResultListener(vb.buttonSubmit)
        }
        // Shows the cached balance; a withdrawal shows the refreshed one.
        vb.tvInviteIncome.text = UserCache.userInfoBean.balance
    }

    override fun onClick(v: View?) {
        when (v) {
            vb.text1 -> {
                startActivity(Intent(this, IncomeListActivity::class.java))
            }

            vb.buttonSubmit -> {
                launchUI({
                    // The withdraw result itself is unused; the userInfo refresh and the toast run
                    // only if this call returns normally.
                    api.withdraw(vb.etAmount.getValue()).toData()
                    // Refresh the cached user info so the balance is up to date
                    val bean = api.userInfo().toData()
                    // When userInfo yields null, nothing is cached or shown, not even the success
                    // toast, though the withdraw call already returned.
                    if (bean != null) {
                        // Saving here means the next initView of this screen reads the refreshed
                        // balance from UserCache.
                        UserCache.saveUserInfoBean(bean)
                        vb.tvInviteIncome.text = bean.balance
                        toastMessageLong("提现申请成功")
                    }
                }, ApiObserver<Unit>(mThis))
            }
        }
    }
}
