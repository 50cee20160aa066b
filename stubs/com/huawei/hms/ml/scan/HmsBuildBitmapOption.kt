// Stand-in for HMS scan kit's HmsBuildBitmapOption (com.huawei.hms.ml.scan), written for this
// project: how ScanUtil.buildBitmap draws a code.
package com.huawei.hms.ml.scan

class HmsBuildBitmapOption private constructor(
    /**
     * Quiet zone around the code, in code modules.
     */
    val bitmapMargin: Int
) {
    class Creator {
        private var bitmapMargin = 1

        fun setBitmapMargin(margin: Int): Creator = apply { bitmapMargin = margin }

        fun create(): HmsBuildBitmapOption = HmsBuildBitmapOption(bitmapMargin)
    }
}
