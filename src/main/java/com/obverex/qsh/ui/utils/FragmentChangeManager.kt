/*
 * Switches which fragment from a fixed list is visible in one container, using show and hide
 * transactions. Construction adds all of them at once, and after that setFragments only changes
 * visibility.
 */
package com.obverex.qsh.ui.utils

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * 在同一容器中切换fragment：创建时全部添加并隐藏，只显示第一个；切换时显示/隐藏，
 * 所以fragment不会重建，切换时回调onHiddenChanged
 */
class FragmentChangeManager(
    private val fragmentManager: FragmentManager,
    private val containerId: Int,
    private val fragments: List<Fragment>
) {
    /**
     * commitAllowingStateLoss lets this transaction run even after state was saved, at the cost
     * that the change may not survive a restore.
     */
    init {
        fragmentManager.beginTransaction().apply {
            fragments.forEachIndexed { index, fragment ->
                add(containerId, fragment)
                if (index != 0) hide(fragment)
            }
        }.commitAllowingStateLoss()
    }

    /**
     * 显示index位置的fragment并隐藏其他；超出范围时不变
     */
    fun setFragments(index: Int) {
        // E.g. with three fragments, index 2 shows the third and hides the first two; index 3 or
        // -1 returns without a transaction.
        if (index !in fragments.indices) return
        fragmentManager.beginTransaction().apply {
            fragments.forEachIndexed { i, fragment ->
                if (i == index) show(fragment) else hide(fragment)
            }
        }.commitAllowingStateLoss()
    }
}
