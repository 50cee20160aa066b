package com.obverex.qsh.ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.WindowManager
import com.obverex.qsh.R
import com.obverex.qsh.bean.CaseOrderBean
import com.obverex.qsh.databinding.DialogSchemeResultBinding

/**
 * Result of a submitted plan request: the order's loan type, amount and plan lines; confirm
 * closes it.
 */
class SchemeResultDialog(context: Context, bean: CaseOrderBean) : Dialog(context, R.style.dimLoadingdialog) {

    private val vb: DialogSchemeResultBinding = DialogSchemeResultBinding.inflate(LayoutInflater.from(context))

    init {
        setContentView(vb.root)
        vb.tvLoanType.text = "贷款类型：${bean.loanType}"
        vb.tvAmount.text = "金额：${bean.amount}"
        vb.tvPlan.text = bean.plan.joinToString("\n")
        vb.tvConfirm.setOnClickListener { dismiss() }
        // 80% of the screen width, as the other centred dialogs.
        window!!.attributes = window!!.attributes.apply {
            width = (context.resources.displayMetrics.widthPixels * 0.8).toInt()
            height = WindowManager.LayoutParams.WRAP_CONTENT
        }
    }
}
