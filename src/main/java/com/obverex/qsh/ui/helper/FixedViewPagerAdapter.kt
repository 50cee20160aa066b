/*
 * Feeds a ViewPager2 a fixed list of fragments held in FixedFragmentData; the page count is the
 * list size and each position returns that entry's fragment.
 */
package com.obverex.qsh.ui.helper

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * 固定页面的ViewPager2适配器，每页一个已创建的fragment
 */
class FixedViewPagerAdapter(activity: FragmentActivity, private val fragments: List<FixedFragmentData>) :
    FragmentStateAdapter(activity) {

    override fun getItemCount(): Int = fragments.size

    override fun createFragment(position: Int): Fragment = fragments[position].fragment
}
