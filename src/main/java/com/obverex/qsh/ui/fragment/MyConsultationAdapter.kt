/*
 * Binds each consultation order to a list row, showing its loan type, amount, status and creation
 * time. The order status picks the style of the status badge and whether the cancel button shows.
 */
package com.obverex.qsh.ui.fragment

import android.view.View
import com.obverex.qsh.R
import com.obverex.qsh.bean.CaseOrderBean
import com.obverex.qsh.databinding.ItemMyConsultationBinding
import com.obverex.qsh.ui.base.BaseRecyclerAdapter

class MyConsultationAdapter : BaseRecyclerAdapter<ItemMyConsultationBinding, CaseOrderBean>() {
    override fun onBindViewHolder(vb: ItemMyConsultationBinding, bean: CaseOrderBean, position: Int) {
        vb.tv1.text = bean.loanType
        vb.tv2.text = bean.amount
        vb.tv3.text = bean.statusText
        vb.tv4.text = bean.createAt
        // tv3 and tv5 both show statusText, but only tv5 gets a background chosen by status below.
        vb.tv5.text = bean.statusText
        // Status "1" gets the cancel style and "100" the complete style, and both hide the cancel
        // button. Any other value, including an unknown one, gets the in-progress style and shows
        // the button. Each branch sets visibility explicitly because recycled rows would otherwise
        // keep the previous order's state.
        when (bean.orderStatus) {
            "1" -> {
                vb.tv5.setBackgroundResource(R.drawable.status_cancel)
                vb.buttonCancel.visibility = View.GONE
            }
            "100" -> {
                vb.tv5.setBackgroundResource(R.drawable.status_complete)
                vb.buttonCancel.visibility = View.GONE
            }
            else -> {
                vb.tv5.setBackgroundResource(R.drawable.status_in)
                vb.buttonCancel.visibility = View.VISIBLE
            }
        }

        // Runs on every bind, even when the button is hidden, so the button is tied to the row's
        // current position after recycling.
        setViewClick(position, vb.buttonCancel)
    }

}
