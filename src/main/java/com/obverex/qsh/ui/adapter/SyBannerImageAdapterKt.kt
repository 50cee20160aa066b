@file:JvmName("SyBannerImageAdapterKt")

package com.obverex.qsh.ui.adapter

import com.lxj.xpopup.util.SmartGlideImageLoader

/**
 * One loader instance is shared by every caller; the getter always returns this same object.
 */
private val mSmartGlideImageLoader = SmartGlideImageLoader()
val MSmartGlideImageLoader: SmartGlideImageLoader
    get() = mSmartGlideImageLoader
