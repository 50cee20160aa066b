/*
 * Binds each IncomeBean to a withdrawal-record row and registers the row root for the base
 * adapter's click handling.
 */
package com.obverex.qsh.ui.activity.main

import com.obverex.qsh.bean.IncomeBean
import com.obverex.qsh.databinding.ItemWithdrawRecordBinding
import com.obverex.qsh.ui.base.BaseRecyclerAdapter

class WithdrawRecordAdapter : BaseRecyclerAdapter<ItemWithdrawRecordBinding, IncomeBean>() {

    override fun onBindViewHolder(vb: ItemWithdrawRecordBinding, bean: IncomeBean, position: Int) {
        vb.tvPhone.text = bean.title
        vb.tvCrateAt.text = bean.createAt
        // An inType of exactly "1" prints "+" before the amount, and any other value prints "-",
        // so "1" with 25 shows "+25".
        vb.tvIncome.text = "${if ("1" == bean.inType)"+" else "-"}${bean.amount}"
        setViewClick(position,vb.root)
    }
}
