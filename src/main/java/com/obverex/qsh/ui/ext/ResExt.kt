package com.obverex.qsh.ui.ext

import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.obverex.qsh.ui.AppCore

/**
 * The colour of this colour resource id.
 */
fun Int.toColor(): Int = ContextCompat.getColor(AppCore.app, this)

/**
 * The colour of the colour resource id; the call form of [Int.toColor].
 */
@JvmName("toColorOf")
fun toColor(id: Int): Int = id.toColor()

/**
 * The drawable of this drawable resource id (a missing id throws).
 */
fun Int.getDrawable(): Drawable = ContextCompat.getDrawable(AppCore.app, this)!!

/**
 * The drawable of the drawable resource id; the call form of [Int.getDrawable].
 */
@JvmName("getDrawableOf")
fun getDrawable(id: Int): Drawable = id.getDrawable()

/**
 * This many dp in px, rounded.
 */
fun Int.getDp(): Int = (this * AppCore.app.resources.displayMetrics.density + 0.5f).toInt()

/**
 * This many dp in px; same as [getDp].
 */
val Int.dp: Int
    @JvmName("dpOf") get() = getDp()
