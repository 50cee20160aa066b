/*
 * Binds each shared case to a row with an image, title and content, and opens CaseDetailActivity
 * when a row is tapped.
 */
package com.obverex.qsh.ui.activity.main

import android.content.Intent
import android.view.View
import com.obverex.qsh.bean.HomeCaseBean
import com.obverex.qsh.databinding.ItemCaseShareBinding
import com.obverex.qsh.ui.base.BaseRecyclerAdapter
import com.obverex.qsh.ui.utils.GlideUtils

class CaseShareAdapter : BaseRecyclerAdapter<ItemCaseShareBinding, HomeCaseBean>() {

    override fun onBindViewHolder(
        vb: ItemCaseShareBinding,
        bean: HomeCaseBean,
        position: Int
    ) {
        GlideUtils.intoView(vb.ivImage.context, bean.imageUrl, vb.ivImage)
        vb.tvTitle.text = bean.title
        vb.tvContent.text = bean.content
        // Registers the row's root so a tap reaches subOnClickAdapter with this position.
        setViewClick(position, vb.root)
    }

    override fun subOnClickAdapter(v: View, position: Int) {
        v.context.run {
            startActivity(Intent(this, CaseDetailActivity::class.java).apply {
                // The tapped bean is looked up by position at click time and sent under the key
                // case.
                putExtra("case", getItem(position))
            })
        }
    }
}
