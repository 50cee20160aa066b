package com.obverex.qsh.ui.ext

import com.flyco.tablayout.CommonTabLayout
import com.flyco.tablayout.listener.CustomTabEntity
import com.google.android.material.tabs.TabLayout

/**
 * Tabs of a CommonTabLayout, listed by [tabData].
 */
class CommonTabData {
    internal val tabs = ArrayList<CustomTabEntity>()

    fun tab(title: String, unselectedIcon: Int, selectedIcon: Int) {
        tabs.add(TabEntity(title, selectedIcon, unselectedIcon))
    }

    private class TabEntity(
        private val title: String,
        private val selectedIcon: Int,
        private val unselectedIcon: Int
    ) : CustomTabEntity {
        override fun getTabTitle(): String = title
        override fun getTabSelectedIcon(): Int = selectedIcon
        override fun getTabUnselectedIcon(): Int = unselectedIcon
    }
}

/**
 * Titles of a material TabLayout, listed by [tabData].
 */
class TabData {
    val tabs = mutableListOf<String>()
}

/**
 * Sets the tabs listed in block, e.g. `tabData { tab("主页", normalIcon, selectedIcon) }`.
 */
fun CommonTabLayout.tabData(block: CommonTabData.() -> Unit) {
    setTabData(CommonTabData().apply(block).tabs)
}

/**
 * Adds a tab for each title listed in block, e.g. `tabData { tabs.add("进行中") }`.
 */
fun TabLayout.tabData(block: TabData.() -> Unit) {
    TabData().apply(block).tabs.forEach { addTab(newTab().setText(it)) }
}
