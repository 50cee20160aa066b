/*
 * Loads the support contact settings once and shows up to three contact rows, hiding each row
 * whose value comes back empty. The WeCom copy button puts that value on the clipboard, and the
 * two call buttons open the dialer with the matching number. Clicks do nothing until the settings
 * have loaded.
 */
package com.obverex.qsh.ui.activity.main

import android.content.Intent
import android.net.Uri
import android.view.View
import com.obverex.qsh.api.core.FirmException
import com.obverex.qsh.api.core.launchUI
import com.obverex.qsh.api.core.toData
import com.obverex.qsh.api.api
import com.obverex.qsh.bean.CaseConfig
import com.obverex.qsh.databinding.ActivityCustomerServiceBinding
import com.obverex.qsh.ui.api.ApiObserver
import com.obverex.qsh.ui.base.BaseActivity
import com.obverex.qsh.ui.ext.clipboard

class CustomerServiceActivity : BaseActivity<ActivityCustomerServiceBinding>() {


    /**
     * Stays null until indexConfig returns data, and onClick checks it to ignore taps made before
     * then or after a failed load.
     */
    private var mCaseConfig: CaseConfig? = null


    override fun initView() {
        bindViewClick(vb.tvWecomCopy, vb.tv400Call, vb.tv1v1Call)

        launchUI(
            block = {
                mCaseConfig = api.indexConfig().toData()
                    ?: throw FirmException("客服信息获取失败")
                vb.tvWecom.text = mCaseConfig?.weCom ?: ""
                vb.llWecom.visibility = if (vb.tvWecom.length() > 0) View.VISIBLE else View.GONE

                vb.tv400.text = mCaseConfig?.phone ?: ""
                vb.ll400.visibility = if (vb.tv400.length() > 0) View.VISIBLE else View.GONE

                vb.tv1v1.text = mCaseConfig?.contactNumber ?: ""
                vb.ll1v1.visibility = if (vb.tv1v1.length() > 0) View.VISIBLE else View.GONE


            },
            apiObserver = ApiObserver(mThis, showLoading = false)
        )
    }

    override fun onClick(v: View?) {
        if (mCaseConfig != null) {
            when (v) {
                vb.tvWecomCopy -> mCaseConfig?.weCom.clipboard()
                vb.tv400Call -> {
                    // ACTION_DIAL only fills in the number in the dialer, and the user still
                    // places the call.
                    startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:${mCaseConfig?.phone}")))
                }

                vb.tv1v1Call -> {
                    startActivity(
                        Intent(
                            Intent.ACTION_DIAL,
                            Uri.parse("tel:${mCaseConfig?.contactNumber}")
                        )
                    )
                }
            }

        }
    }
}
