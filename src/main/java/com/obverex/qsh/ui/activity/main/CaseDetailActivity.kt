/*
 * Shows one case passed in through the launching Intent, in one of two layouts chosen by the
 * injected position value, then adds the case's images and its solution text. When position is
 * "home", the case's user fields fill the llTitle and llContent rows and the plain title and
 * content views are hidden. Any other value shows the title and content views and hides those
 * rows. Each image gets a tap handler that opens a full-screen viewer.
 */
package com.obverex.qsh.ui.activity.main

import android.view.View
import android.view.ViewGroup.LayoutParams
import android.widget.ImageView
import com.lxj.xpopup.XPopup
import com.obverex.qsh.bean.HomeCaseBean
import com.obverex.qsh.databinding.ActivityCaseDetailBinding
import com.obverex.qsh.ui.adapter.smartGlideImageLoader
import com.obverex.qsh.ui.base.BaseActivity
import com.obverex.qsh.ui.helper.InjectBundle
import com.obverex.qsh.ui.utils.GlideUtils

class CaseDetailActivity : BaseActivity<ActivityCaseDetailBinding>() {

    private val case: HomeCaseBean by InjectBundle()
    private val position: String by InjectBundle()
    override fun initView() {
        if ("home".equals(position)) {
            vb.tv1.text = "用户情况"
            vb.tvTitle1.text = case.username
            vb.tvTitle2.text = case.work
            vb.tvContent1.text = case.loanType
            vb.tvContent2.text = "欠款:${case.money}"

            vb.llTitle.visibility = View.VISIBLE
            vb.llContent.visibility = View.VISIBLE

            vb.tvTitle.visibility = View.GONE
            vb.tvContent.visibility = View.GONE

        } else {
            vb.tvTitle.text = case.title
            vb.tvContent.text = case.content

            vb.llTitle.visibility = View.GONE
            vb.llContent.visibility = View.GONE

            vb.tvTitle.visibility = View.VISIBLE
            vb.tvContent.visibility = View.VISIBLE

        }

        if (case.images.isNotEmpty()) {
            // The index is handed to the viewer so it opens at the tapped picture rather than the
            // first one.
            case.images.forEachIndexed { index, item ->
                val imageView = ImageView(mThis)
                // Each image fills the row's width and the images stack vertically.
                vb.llImage.addView(imageView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                GlideUtils.intoView(mThis, item, imageView)
                imageView.setOnClickListener {
                    // The tapped ImageView is the source view, and the whole list is passed so the
                    // user can swipe to the other images.
                    XPopup.Builder(mThis)
                        .asImageViewer(
                            imageView,
                            index,
                            case.images,
                            null,
                            smartGlideImageLoader
                        )
                        .show()
                }
            }
        }
        vb.tvSolution.text = case.solution

    }
}
