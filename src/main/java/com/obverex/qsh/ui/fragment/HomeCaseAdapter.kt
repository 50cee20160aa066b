/*
 * Binds each HomeCaseBean to a card in the home case list and opens CaseDetailActivity when the
 * card is tapped. The tapped bean goes to that activity as an extra.
 */
package com.obverex.qsh.ui.fragment

import android.content.Intent
import android.view.View
import com.itxca.spannablex.spannable
import com.obverex.qsh.bean.HomeCaseBean
import com.obverex.qsh.databinding.ItemHomeCaseBinding
import com.obverex.qsh.ui.activity.main.CaseDetailActivity
import com.obverex.qsh.ui.base.BaseRecyclerAdapter

class HomeCaseAdapter : BaseRecyclerAdapter<ItemHomeCaseBinding, HomeCaseBean>() {

    override fun onBindViewHolder(vb: ItemHomeCaseBinding, bean: HomeCaseBean, position: Int) {
        vb.tvType.text = bean.loanType
        // The username is on the first line and the work text is on the next at size 12.
        vb.tvUser.text = spannable {
            (bean.username + "\n").text()
            bean.work.absoluteSize(12)
        }
        vb.tvInfo4.text = bean.loanType
        vb.tvInfo5.text = bean.money
        vb.tvInfo6.text = bean.solution

        // The whole card root is registered with setViewClick by position.
        setViewClick(position, vb.root)
    }

    override fun subOnClickAdapter(v: View, position: Int) {
        v.context.startActivity(Intent(v.context, CaseDetailActivity::class.java).apply {
            // The extra "position" holds the string "home", not an index. The bean itself is sent
            // under "case".
            putExtra("position", "home")
            putExtra("case", getItem(position))
        })
    }
}
