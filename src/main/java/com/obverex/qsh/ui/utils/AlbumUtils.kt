/*
 * Writes a Bitmap as an image into the shared Pictures collection. saveBitmap picks the format
 * from the file name, then uses MediaStore on API 29 and later, or writes a file directly on older
 * versions. Any failure is logged and not rethrown, so the caller gets no result.
 */
package com.obverex.qsh.ui.utils

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import java.io.File
import java.io.FileOutputStream

/**
 * 相册工具
 */
object AlbumUtils {

    /**
     * 保存图片到相册（Pictures目录）：API 29起写入MediaStore，以下写入公共图片目录并通知扫描。
     * 文件名以.png结尾时存为PNG，否则存为JPEG
     */
    @Suppress("DEPRECATION")
    fun saveBitmap(context: Context, bitmap: Bitmap, fileName: String) {
        // The suffix test ignores case: "a.PNG" gives PNG, while "a.jpg", "a.webp" or "a" all give
        // JPEG with image/jpeg.
        val png = fileName.endsWith(".png", ignoreCase = true)
        val format = if (png) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG
        val mimeType = if (png) "image/png" else "image/jpeg"
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val values = ContentValues().apply {
                    put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
                    put(MediaStore.Images.Media.MIME_TYPE, mimeType)
                    put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
                }
                val resolver = context.contentResolver
                // A null Uri throws into the catch below, so the failure is only logged.
                val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                    ?: throw IllegalStateException("相册插入失败：$fileName")
                // Quality 100 is the JPEG maximum; PNG compression ignores the quality value.
                resolver.openOutputStream(uri)?.use { bitmap.compress(format, 100, it) }
            } else {
                val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                dir.mkdirs()
                val file = File(dir, fileName)
                FileOutputStream(file).use { bitmap.compress(format, 100, it) }
                // Scanning adds the new file to the media index so gallery apps can list it; the
                // null callback means no completion is awaited.
                MediaScannerConnection.scanFile(context, arrayOf(file.absolutePath), arrayOf(mimeType), null)
            }
        } catch (e: Exception) {
            Logger.e(e)
        }
    }
}
