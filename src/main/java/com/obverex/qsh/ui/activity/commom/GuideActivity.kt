/*
 * Shows three guide images in a banner that does not loop, and closes when the last image is
 * tapped or Back is pressed. Only the Back path sets RESULT_OK before closing.
 */
package com.obverex.qsh.ui.activity.commom

import android.app.Activity
import com.obverex.qsh.R
import com.obverex.qsh.databinding.ActivityGuideBinding
import com.obverex.qsh.ui.adapter.SyBannerImageAdapter
import com.obverex.qsh.ui.base.BaseActivity

class GuideActivity : BaseActivity<ActivityGuideBinding>() {

    override fun initView() {
        // 引导页图片
        val data = mutableListOf(
            R.mipmap.image_guide_1,
            R.mipmap.image_guide_2,
            R.mipmap.image_guide_3,
        )
        // The lambda returns each item unchanged, so the adapter gets the raw drawable resource
        // ids from the list.
        val adapter = SyBannerImageAdapter(data) { it }
        vb.banner.setAdapter(adapter, false)
        // 关闭滚动（不要循环）
        vb.banner.isAutoLoop(false)
        // 添加生命周期观察者
        vb.banner.addBannerLifecycleObserver(this)
        vb.banner.setOnBannerListener { _, position ->
            // 点击了最后一个才会进入
            if (data.size - 1 == position) {
                finish()
            }
        }
    }

    /**
     * Finishing through the last-image tap sets no result here, so only Back reports RESULT_OK to
     * the caller.
     */
    override fun onBackPressed() {
        setResult(Activity.RESULT_OK)
        super.onBackPressed()
    }
}
