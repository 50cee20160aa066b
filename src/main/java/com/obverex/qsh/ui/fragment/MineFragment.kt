/*
 * Shows the user's profile summary and opens other screens when its rows are tapped. Each time the
 * fragment becomes visible, changeUserData fetches the user info and stores it in UserCache. It
 * then fills in the name, invite code, invite count and income views. onClick later reads the
 * invite code back from that cache. The views passed to bindViewClick are the same ones that
 * onClick tells apart.
 */
package com.obverex.qsh.ui.fragment

import android.os.Bundle
import android.view.View
import com.obverex.qsh.api.api
import com.obverex.qsh.api.core.launchUI
import com.obverex.qsh.api.core.toData
import com.obverex.qsh.common.UserCache
import com.obverex.qsh.databinding.FragmentMineBinding
import com.obverex.qsh.ui.activity.commom.AboutActivity
import com.obverex.qsh.ui.activity.commom.SettingActivity
import com.obverex.qsh.ui.activity.main.CaseShareActivity
import com.obverex.qsh.ui.activity.main.CustomerServiceActivity
import com.obverex.qsh.ui.activity.main.InviteCodeActivity
import com.obverex.qsh.ui.activity.main.MyConsultationActivity
import com.obverex.qsh.ui.activity.main.MyRecommendActivity
import com.obverex.qsh.ui.activity.main.ShareActivity
import com.obverex.qsh.ui.activity.main.WithdrawActivity
import com.obverex.qsh.ui.api.ApiObserver
import com.obverex.qsh.ui.base.BaseFragment
import com.obverex.qsh.ui.ext.clipboard
import com.obverex.qsh.ui.ext.startActivityExt

class MineFragment : BaseFragment<FragmentMineBinding>() {

    override fun initView(rootView: View, savedInstanceState: Bundle?) {
        bindViewClick(
            vb.rlKefu,
            vb.rlYaoqing,
            vb.rlAnli,
            vb.tvCountView,
            vb.tvWithdrawal,
            vb.rlShare,
            vb.llIn,
            vb.llComplete,
            vb.tvInvitationCode,
            vb.rlShezhi,
            vb.rlGuanyu,
            vb.tvInvitation
        )

    }

    override fun onResume() {
        super.onResume()
        // onResume also runs while the fragment is hidden behind another tab, so the fetch is
        // skipped then. onHiddenChanged refreshes the data when the fragment is shown again.
        if (!isHidden) {
            changeUserData()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            changeUserData()
        }
    }

    private fun changeUserData() {
        launchUI({
            // A null result from toData ends the block early, so the cache and the views keep
            // their previous values.
            val data = api.userInfo().toData() ?: return@launchUI;
            UserCache.saveUserInfoBean(data)
            // Falls back to the phone number when the nickname is empty or only whitespace.
            vb.tvPhoneNum.text = if (data.nickname.isNotBlank()) data.nickname else data.phone
            // The label carries a text prefix, so onClick copies the code from UserCache rather
            // than this text.
            vb.tvInvitationCode.text = "邀请码：${data.inviteCode}"
            vb.tvUserCount.text = data.inviteNum
            vb.tvIncome.text = data.inviteIncome
        }, ApiObserver(onComplete = {}))
    }

    override fun onClick(v: View) {
        when (v) {
            vb.tvInvitation, vb.tvInvitationCode -> {
                // Both the code label and the invitation button copy the same cached value. It is
                // whatever changeUserData last saved.
                UserCache.userInfoBean.inviteCode.clipboard()
            }
            vb.llIn -> {
                startActivityExt<MyConsultationActivity>()
            }
            vb.llComplete -> {
                // Opens the consultation list on its second tab
                startActivityExt<MyConsultationActivity> {
                    putExtra("index", 1)
                }
            }
            vb.tvCountView -> {
                startActivityExt<MyRecommendActivity>()
            }
            vb.tvWithdrawal -> {
                startActivityExt<WithdrawActivity>()
            }
            vb.rlKefu -> {
                startActivityExt<CustomerServiceActivity>()
            }
            vb.rlYaoqing -> {
                startActivityExt<InviteCodeActivity>()
            }
            vb.rlAnli -> {
                startActivityExt<CaseShareActivity>()
            }
            vb.rlShezhi -> {
                startActivityExt<SettingActivity>()
            }
            vb.rlGuanyu -> {
                startActivityExt<AboutActivity>()
            }
            vb.rlShare -> {
                startActivityExt<ShareActivity>()
            }
        }
    }


}
