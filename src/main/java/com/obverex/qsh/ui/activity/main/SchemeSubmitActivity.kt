/*
 * Loads loan types from the index config into a single-choice list, then creates an order from the
 * chosen type and the form fields and shows the returned order in a SchemeResultDialog. onReload
 * runs once from initView and again whenever the LoadSir view asks for a reload, and each run
 * rebuilds the list with the first type selected.
 */
package com.obverex.qsh.ui.activity.main

import android.view.View
import com.kingja.loadsir.core.LoadService
import com.obverex.qsh.api.api
import com.obverex.qsh.api.core.FirmException
import com.obverex.qsh.api.core.launchUI
import com.obverex.qsh.api.core.toData
import com.obverex.qsh.bean.CaseOrderBean
import com.obverex.qsh.bean.GetConfig
import com.obverex.qsh.common.checkLogin
import com.obverex.qsh.databinding.ActivitySchemeSubmitBinding
import com.obverex.qsh.ui.api.ApiObserver
import com.obverex.qsh.ui.base.BaseActivity
import com.obverex.qsh.ui.dialog.SchemeResultDialog
import com.obverex.qsh.ui.ext.getValue
import com.obverex.qsh.ui.helper.loadsir.LoadSirHelper
import com.obverex.qsh.ui.helper.softAdapter
import com.obverex.qsh.ui.utils.FullyFlexboxLayoutManager
import com.obverex.qsh.ui.utils.variableView

class SchemeSubmitActivity : BaseActivity<ActivitySchemeSubmitBinding>() {
    private lateinit var mLoadService: LoadService<*>
    private val mLoanTypeAdapter = SchemeSubmitCheckAdapter()

    override fun initView() {
        // Registered before the first onReload call because that call's ApiObserver receives
        // mLoadService; reading the lateinit earlier would throw.
        mLoadService = LoadSirHelper.register(vb.loadview) {
            onReload()
        }
        // Only platform name, amount and username are registered here; etLeave is read on submit
        // but is not part of this group.
        variableView {
            addTextViews(
                vb.etPlatformName,
                vb.etAmount,
                vb.etUsername
            )
            // buttonSubmit is both the listener for this group and the validationResultListener of
            // the submit ApiObserver below.
            addOnValidationResultListener(vb.buttonSubmit)
        }
        bindViewClick(vb.buttonSubmit)
        vb.rvLoanType.layoutManager = FullyFlexboxLayoutManager(mThis)
        softAdapter(vb.llInput, vb.sv)
        onReload()
    }

    private fun onReload() {
        launchUI({
            val config = api.indexConfig().toData()
            // A null config falls back to an empty list, so the adapter is still set, just with no
            // rows.
            val loanType: List<GetConfig> = config?.loanType ?: ArrayList()
            // Select the first loan type by default
            if (loanType.isNotEmpty()) {
                loanType[0].check = true
            }
            mLoanTypeAdapter.setDatas(loanType)
            // The adapter is attached inside the launched block, so the list has no adapter until
            // a load reaches this line.
            vb.rvLoanType.adapter = mLoanTypeAdapter
        }, ApiObserver<Unit>(mThis, loadService = mLoadService))
    }

    override fun onClick(v: View?) {
        when (v) {
            vb.buttonSubmit -> {
                checkLogin {
                    launchUI({
                        val id = mLoanTypeAdapter.check.id
                        val platformName = vb.etPlatformName.getValue()
                        val amount = vb.etAmount.getValue()
                        val username = vb.etUsername.getValue()
                        val leave = vb.etLeave.getValue()
                        // A null result is thrown as FirmException rather than returned, which
                        // keeps null away from the it!! in the success callback.
                        api.orderCreate(id, platformName, amount, username, leave).toData()
                            ?: throw FirmException()
                    }, ApiObserver<CaseOrderBean>(mThis, validationResultListener = vb.buttonSubmit) {
                        SchemeResultDialog(mThis, it!!).show()
                    })
                }
            }
        }
    }
}
