// Stand-in for AndroidAutoSize's AutoSizeUtils (me.jessyan.autosize.utils), written for this
// project: dp to px with the context's density.
package me.jessyan.autosize.utils

import android.content.Context

object AutoSizeUtils {

    /**
     * value dp in px, rounded to the nearest pixel.
     */
    @JvmStatic
    fun dp2px(context: Context, value: Float): Int =
        (value * context.resources.displayMetrics.density + 0.5f).toInt()
}
