/*
 * Parcelable check item whose showName and param default to its name and key, while check stays
 * mutable.
 */
package com.obverex.qsh.bean

import android.os.Parcelable

import com.obverex.qsh.ui.listener.OnCheckBean
import kotlinx.parcelize.Parcelize

@Parcelize
data class CommonCheck(
    val name: String,
    val key: String,
    override var check: Boolean = false,
    override val showName: String = name,
    override val param: String? = key
) : Parcelable, OnCheckBean
