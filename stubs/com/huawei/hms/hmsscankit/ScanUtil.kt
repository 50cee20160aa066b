// Stand-in for HMS scan kit's ScanUtil (com.huawei.hms.hmsscankit), written for this project: draws
// a QR code into a bitmap through ZXing.
package com.huawei.hms.hmsscankit

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter
import com.huawei.hms.ml.scan.HmsBuildBitmapOption
import com.huawei.hms.ml.scan.HmsScan

object ScanUtil {

    /**
     * A black-on-white ARGB bitmap of content as a QR code, width x height px (ZXing widens a
     * size too small for the code). Only HmsScan.QRCODE_SCAN_TYPE is drawn.
     */
    @JvmStatic
    fun buildBitmap(content: String, type: Int, width: Int, height: Int, option: HmsBuildBitmapOption?): Bitmap {
        require(type == HmsScan.QRCODE_SCAN_TYPE) { "unsupported code type $type" }
        val hints = mapOf(
            EncodeHintType.CHARACTER_SET to "UTF-8",
            EncodeHintType.MARGIN to (option?.bitmapMargin ?: 1)
        )
        val matrix = QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints)
        val pixels = IntArray(matrix.width * matrix.height)
        for (y in 0 until matrix.height) {
            val row = y * matrix.width
            for (x in 0 until matrix.width) {
                pixels[row + x] = if (matrix.get(x, y)) Color.BLACK else Color.WHITE
            }
        }
        return Bitmap.createBitmap(pixels, matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
    }
}
