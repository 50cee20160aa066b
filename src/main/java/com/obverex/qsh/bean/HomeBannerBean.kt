/*
 * Holds a link url and an image url, both empty by default.
 */
package com.obverex.qsh.bean

data class HomeBannerBean(
        val url: String = "",
        val imageUrl: String = ""
)
