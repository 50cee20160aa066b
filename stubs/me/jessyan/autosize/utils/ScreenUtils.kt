// Stand-in for AndroidAutoSize's ScreenUtils (me.jessyan.autosize.utils), written for this project:
// the whole screen's size in px.
package me.jessyan.autosize.utils

import android.content.Context
import android.graphics.Point
import android.view.WindowManager

object ScreenUtils {

    /**
     * [width, height] of the display in px, system bars included, so it matches on-screen
     * coordinates.
     */
    @JvmStatic
    fun getScreenSize(context: Context): IntArray {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
        if (windowManager != null) {
            val size = Point()
            @Suppress("DEPRECATION")
            windowManager.defaultDisplay.getRealSize(size)
            return intArrayOf(size.x, size.y)
        }
        val metrics = context.resources.displayMetrics
        return intArrayOf(metrics.widthPixels, metrics.heightPixels)
    }
}
