/*
 * Lets the user bind an inviter code, or shows the inviter already bound. The cached user info
 * picks which views are visible. The validation helper ties the submit button to the code field. A
 * tap on submit sends the code and closes the screen.
 */
package com.obverex.qsh.ui.activity.main

import android.view.View
import androidx.core.view.isVisible
import com.obverex.qsh.api.api
import com.obverex.qsh.api.core.launchUI
import com.obverex.qsh.api.core.toData
import com.obverex.qsh.common.UserCache
import com.obverex.qsh.databinding.ActivityInviteCodeBinding
import com.obverex.qsh.ui.api.ApiObserver
import com.obverex.qsh.ui.base.BaseActivity
import com.obverex.qsh.ui.ext.getValue
import com.obverex.qsh.ui.ext.toastMessageLong
import com.obverex.qsh.ui.utils.variableView

class InviteCodeActivity : BaseActivity<ActivityInviteCodeBinding>(){
    override fun initView() {
        bindViewClick(vb.buttonSubmit)
        // Registers the code field with the validation helper, and the submit button as the
        // listener for its result.
        variableView {
            addTextView(vb.etInviterCode)
            addOnValidationResultListener(vb.buttonSubmit)
        }
        val userInfoBean = UserCache.userInfoBean
        // isBindInviter splits the screen in two: bound shows rl1, rl2 and the stored phone and
        // code, unbound shows only the code field and the submit button.
        vb.rl1.isVisible = userInfoBean.isBindInviter
        vb.rl2.isVisible = userInfoBean.isBindInviter
        vb.buttonSubmit.isVisible = userInfoBean.isBindInviter.not()
        vb.etInviterCode.isVisible = userInfoBean.isBindInviter.not()
        vb.tvBindInviterPhone.text = userInfoBean.bindInviterPhone
        vb.tvBindInviterCode.text = userInfoBean.bindInviterCode
    }

    override fun onClick(v: View?) {
        if (v == vb.buttonSubmit) {
            launchUI({
                api.setInviter(vb.etInviterCode.getValue()).toData()
                // The toast and finish follow the call in the same block, so an exception from
                // setInviter or toData skips both.
                toastMessageLong("绑定成功")
                finish()
            }, ApiObserver(mThis))
        }
    }
}
