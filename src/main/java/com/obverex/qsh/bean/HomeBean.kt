/*
 * Groups banner and case lists, each an empty ArrayList when not supplied.
 */
package com.obverex.qsh.bean

data class HomeBean(
        val banner: List<HomeBannerBean> = ArrayList(),
        val caseList: List<HomeCaseBean> = ArrayList()
)
