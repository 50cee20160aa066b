/*
 * Loads images into ImageViews with Glide, optionally cropped and rounded; Glide.with binds each
 * request to the given context.
 */
package com.obverex.qsh.ui.utils

import android.content.Context
import android.util.TypedValue
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

/**
 * Glide图片加载
 */
object GlideUtils {

    /**
     * 加载图片到ImageView；model可以是地址、资源id、文件等Glide支持的来源
     */
    fun intoView(context: Context, model: Any?, imageView: ImageView) {
        Glide.with(context).load(model).into(imageView)
    }

    /**
     * 加载圆角图片，radius单位为dp
     */
    fun intoRoundedCorners(context: Context, url: String?, imageView: ImageView, radius: Int = 6) {
        // Converts dp to px, e.g. 6dp at density 3.0 gives 18px; the floor of 1 keeps a radius of
        // 0 or less from reaching RoundedCorners.
        val radiusPx = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, radius.toFloat(), context.resources.displayMetrics
        ).toInt().coerceAtLeast(1)
        // CenterCrop runs first, so the corners are rounded on the cropped image.
        Glide.with(context).load(url).transform(CenterCrop(), RoundedCorners(radiusPx)).into(imageView)
    }
}
