/*
 * Holds one case's text fields and image list, all empty by default.
 */
package com.obverex.qsh.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class HomeCaseBean(
        val id: String = "",
        val imageUrl: String = "",
        val title: String = "",
        val content: String = "",
        val username: String = "",
        val solution: String = "",
        val money: String = "",
        val work: String = "",
        val loanType: String = "",
        val images: List<String> = ArrayList()
) : Parcelable
