/*
 * Fills each row of the invite list with one InviteBean's phone, creation time and income, using
 * the withdraw-record item layout.
 */
package com.obverex.qsh.ui.activity.main

import com.obverex.qsh.bean.InviteBean
import com.obverex.qsh.databinding.ItemWithdrawRecordBinding
import com.obverex.qsh.ui.base.BaseRecyclerAdapter

class MyRecommendAdapter :
    BaseRecyclerAdapter<ItemWithdrawRecordBinding, InviteBean>() {

    override fun onBindViewHolder(vb: ItemWithdrawRecordBinding, bean: InviteBean, position: Int) {
        with(vb) {
            tvPhone.text = bean.phone
            tvCrateAt.text = bean.crateAt
            tvIncome.text = bean.income
            // Passes the row position along with the root view.
            setViewClick(position, root)
        }
    }
}
