package com.obverex.qsh.ui.base

import android.view.View
import androidx.viewbinding.ViewBinding
import com.obverex.qsh.ui.listener.OnCheckBean

/**
 * Single choice: a click on an item (through setViewClick) checks it and unchecks the others.
 */
abstract class BaseSignCheckAdapter<VB : ViewBinding, T : OnCheckBean> : BaseRecyclerAdapter<VB, T>() {

    /**
     * The checked item; throws when none is checked.
     */
    val check: T
        get() = datas.first { it.check }

    override fun subOnClickAdapter(view: View, position: Int) {
        datas.forEachIndexed { index, bean -> bean.check = index == position }
        notifyDataSetChanged()
    }
}
