/*
 * Extension helpers for screens. They bind tabs to a ViewPager2 of fixed fragments, make a dialog
 * half the screen width in landscape, and build a date picker lazily. They also show an input bar
 * that follows the soft keyboard, scrolling the focused field above it.
 */
package com.obverex.qsh.ui.helper

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.loper7.date_time_picker.dialog.CardDatePickerDialog
import com.obverex.qsh.R
import com.obverex.qsh.databinding.ViewSoftInputBinding
import com.obverex.qsh.ui.ext.dp
import com.obverex.qsh.ui.ext.isLandscape
import com.obverex.qsh.ui.ext.toColor
import com.obverex.qsh.ui.widget.KeyboardHeightObserver
import com.obverex.qsh.ui.widget.KeyboardHeightProvider
import me.jessyan.autosize.utils.ScreenUtils

fun FragmentActivity.attachViewPager(
    tabLayout: TabLayout,
    viewPager: ViewPager2,
    fragments: List<FixedFragmentData>
) {
    // Keeps every fragment page alive instead of recreating it on swipe.
    viewPager.offscreenPageLimit = fragments.size
    viewPager.adapter = FixedViewPagerAdapter(this, fragments)
    // Tab i takes the title of fragments[i], so tabs and pages stay in the same order.
    TabLayoutMediator(tabLayout, viewPager) { tab, index ->
        tab.text = fragments[index].tab
    }.attach()
}

fun <T : Dialog> T.supportLandscape(): T {
    if (this.context.isLandscape()) {
        this.window?.let {
            // Only the width changes, to half the screen width: a screen 1080 px wide gives 540.
            it.attributes = this.window?.attributes?.apply {
                width = (context.resources.displayMetrics.widthPixels * 0.5).toInt()
            }
        }
    }
    return this
}

/**
 * Returns a Lazy, so the dialog is built on the first read of value and reused after that; the
 * title gets "选择" appended.
 */
fun Context.datePicker(title: String, listener: ((Long) -> Unit)? = null) = lazy {
    CardDatePickerDialog.builder(this)
        .setTitle("${title}选择")
        .setBackGroundModel(0)
        .showBackNow(true)
        .setTouchHideable(false)
        .setWrapSelectorWheel(false)
        .setThemeColor(R.color.main_color.toColor())
        .showDateLabel(true)
        .showFocusDateInfo(true)
        .setOnChoose("选择", listener)
        .setOnCancel("关闭")
        .build()
}

fun FragmentActivity.softAdapter(viewInput: ViewSoftInputBinding, scrollView: View) {
    KeyboardHeightProvider(this, object : KeyboardHeightObserver() {

        private val offset = 2.dp

        override fun onKeyboardHeightChanged(height: Int, orientation: Int) {
            val rootView = viewInput.root
            if (height > 0) {
                rootView.visibility = View.VISIBLE
                val lp = viewInput.viewMargin.layoutParams as ViewGroup.MarginLayoutParams
                // Lifts the input bar by the keyboard height plus mVirtualBottomHeight.
                lp.setMargins(0, 0, 0, mVirtualBottomHeight + height)
                rootView.requestLayout()
                //设置scrollView滚动的偏移量
                var y = 0
                var scrollY = 0
                currentFocus?.let {
                    val locations = IntArray(2)
                    it.getLocationOnScreen(locations)
                    // y is the gap from the focused view's bottom to the screen bottom, plus
                    // offset. Ignoring offset: a 2000 px screen with the view's top at 1500 and
                    // height 100 gives 400, and a 700 px keyboard then scrolls by 300 so the view
                    // clears it.
                    y = ScreenUtils.getScreenSize(it.context)[1] - locations[1] -
                            it.measuredHeight + offset
                    scrollY = height
                }
                // With no focused view, y stays 0 and nothing scrolls. The scroll happens only
                // when the keyboard would cover the view, and it is posted to run after the queued
                // layout.
                if (y > 0) {
                    rootView.post {
                        if (y in 1 until scrollY) {
                            scrollView.scrollBy(0, (scrollY - y))
                        }
                    }
                }
            } else {
                // When the keyboard closes, the bar is hidden; its margin and the scroll position
                // are left as they are.
                rootView.visibility = View.GONE
            }
        }
    })
}
