// Stand-in for HMS scan kit's HmsScan (com.huawei.hms.ml.scan), written for this project: the code
// type constants ScanUtil.buildBitmap takes.
package com.huawei.hms.ml.scan

class HmsScan private constructor() {
    companion object {
        /** A QR code. */
        const val QRCODE_SCAN_TYPE = 1
    }
}
