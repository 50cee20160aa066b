/*
 * Supplies a banner adapter that loads each item's image with Glide, using a caller-supplied
 * function to choose what is loaded, plus one image loader instance shared by all callers.
 */
package com.obverex.qsh.ui.adapter

import com.bumptech.glide.Glide
import com.lxj.xpopup.util.SmartGlideImageLoader
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder

/**
 * 加载图片的适配器
 */
class SyBannerImageAdapter<T>(datas: List<T>, private val funUrl: (T) -> Any) :
    BannerImageAdapter<T>(datas) {
    override fun onBindView(holder: BannerImageHolder, data: T, position: Int, size: Int) {
        // Scoping Glide to the holder's itemView ties the request to the lifecycle of the screen
        // that hosts the banner.
        Glide.with(holder.itemView)
            .load(funUrl(data))
            .into(holder.imageView)
    }
}

/**
 * One loader instance is shared by every caller.
 */
val smartGlideImageLoader = SmartGlideImageLoader()
