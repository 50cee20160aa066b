/*
 * Binds each GetConfig loan type to an item view: its check flag sets the checked state, its name
 * sets the label, and its position goes to setViewClick.
 */
package com.obverex.qsh.ui.activity.main

import com.obverex.qsh.bean.GetConfig
import com.obverex.qsh.databinding.ItemCheckBinding
import com.obverex.qsh.ui.base.BaseSignCheckAdapter

class SchemeSubmitCheckAdapter : BaseSignCheckAdapter<ItemCheckBinding, GetConfig>() {
    override fun onBindViewHolder(vb: ItemCheckBinding, bean: GetConfig, position: Int) {
        vb.rbType.apply {
            isChecked = bean.check
            text = bean.name
            setViewClick(position, this)
        }
    }
}
