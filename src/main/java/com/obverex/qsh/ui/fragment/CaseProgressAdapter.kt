/*
 * Binds each CaseProcess to one row of a vertical progress timeline. The connector lines above and
 * below the row are hidden at the ends of the list. processStatus then sets the text colours,
 * connector colours, dot drawable, completion icon and step icon. The string status "1" means not
 * started, "2" in progress and "3" completed. ProcessType.readResId picks the step icon from
 * processType and a flag.
 */
package com.obverex.qsh.ui.fragment

import android.view.View
import com.obverex.qsh.R
import com.obverex.qsh.bean.CaseProcess
import com.obverex.qsh.bean.ProcessType
import com.obverex.qsh.databinding.ItemCaseProgressBinding
import com.obverex.qsh.ui.base.BaseRecyclerAdapter
import com.obverex.qsh.ui.ext.getDrawable
import com.obverex.qsh.ui.ext.toColor

class CaseProgressAdapter : BaseRecyclerAdapter<ItemCaseProgressBinding, CaseProcess>() {

    override fun onBindViewHolder(vb: ItemCaseProgressBinding, bean: CaseProcess, position: Int) {
        // 处理第一项和最后一项竖线显示隐藏
        vb.viewLine1.visibility = if (position == 0) View.GONE else View.VISIBLE
        // With 3 items, position 2 hides viewLine2. A single item hides both viewLine1 and
        // viewLine2.
        vb.viewLine2.visibility = if (position == itemCount - 1) View.GONE else View.VISIBLE

        // 基础显示不变
        vb.tvTitle.text = bean.title
        vb.tvSubTitle.text = bean.subTitle

        // processStatus is matched as a string, so "1", "2" and "3" are compared as text, not as
        // numbers.
        when (bean.processStatus) {
            "1" -> {
                // 未开始
                vb.ivStatus.visibility = View.INVISIBLE
                vb.tvTitle.setTextColor(toColor(R.color.text_hint_color))
                vb.tvSubTitle.setTextColor(toColor(R.color.text_hint_color))

                // 竖线全灰
                vb.viewLine1.setBackgroundColor(toColor(R.color.text_hint_color))
                // A step that has not started greys both connectors, so the highlighted line stops
                // before it.
                vb.viewLine2.setBackgroundColor(toColor(R.color.text_hint_color))

                // 灰色dot
                vb.viewDot.background = getDrawable(R.drawable.bg_progress_un_dot)
                // 使用未完成资源
                vb.ivStep.setImageResource(ProcessType.readResId(bean.processType, false))
            }

            "2" -> {
                // 处理中
                vb.ivStatus.visibility = View.INVISIBLE
                vb.tvTitle.setTextColor(toColor(R.color.main_color))
                vb.tvSubTitle.setTextColor(toColor(R.color.main_color))

                // 竖线规则
                vb.viewLine1.setBackgroundColor(toColor(R.color.main_color))
                // The line from the previous step is highlighted, but the line to the next step
                // stays grey. This marks the current step as where progress ends.
                vb.viewLine2.setBackgroundColor(toColor(R.color.text_hint_color))

                vb.viewDot.background = getDrawable(R.drawable.bg_progress_dot)
                // 使用完成资源
                vb.ivStep.setImageResource(ProcessType.readResId(bean.processType, true))
            }

            "3" -> {
                // 已完成
                vb.ivStatus.visibility = View.VISIBLE
                vb.tvTitle.setTextColor(toColor(R.color.black))
                vb.tvSubTitle.setTextColor(toColor(R.color.text_hint_color))

                // 竖线全部高亮
                vb.viewLine1.setBackgroundColor(toColor(R.color.main_color))
                vb.viewLine2.setBackgroundColor(toColor(R.color.main_color))

                vb.viewDot.background = getDrawable(R.drawable.bg_progress_dot)
                // 使用完成资源
                vb.ivStep.setImageResource(ProcessType.readResId(bean.processType, true))
            }
        }
    }
}
