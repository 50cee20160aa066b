/*
 * Parcelize generates the Parcelable code so these three strings can travel in a Bundle.
 */
package com.obverex.qsh.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ShareBean(
    val title: String = "",
    val subTitle: String = "",
    val link: String = ""
) : Parcelable
