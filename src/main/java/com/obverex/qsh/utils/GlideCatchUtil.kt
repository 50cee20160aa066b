/*
 * Reports and clears Glide's disk cache. getCacheSize walks the cache directory recursively and
 * formats the byte total. cleanCatchDisk calls Glide's clearDiskCache off the main thread. Both
 * use the application context from AppCore.app.
 */
package com.obverex.qsh.utils

import android.os.Looper
import com.bumptech.glide.Glide
import com.obverex.qsh.ui.AppCore
import java.io.File
import java.util.Locale
import kotlin.concurrent.thread

/**
 * Glide磁盘缓存的大小与清理
 */
object GlideCatchUtil {

    /**
     * Glide磁盘缓存目录的大小，如"0KB"、"512B"、"1.25MB"；读取磁盘，宜在后台线程调用
     */
    fun getCacheSize(): String = formatSize(folderSize(Glide.getPhotoCacheDir(AppCore.app)))

    /**
     * 清除Glide磁盘缓存；在主线程调用时转到后台线程执行
     */
    fun cleanCatchDisk() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // From the main thread, clearing runs on a new thread, so the call returns before the
            // cache is empty.
            thread { Glide.get(AppCore.app).clearDiskCache() }
        } else {
            Glide.get(AppCore.app).clearDiskCache()
        }
    }

    private fun folderSize(file: File?): Long {
        if (file == null || !file.exists()) return 0
        if (file.isFile) return file.length()
        // Directories add up their children recursively. When listFiles returns null because the
        // directory can't be listed, it counts as 0.
        return file.listFiles()?.sumOf { folderSize(it) } ?: 0
    }

    /**
     * 0为"0KB"，不足1KB用B，其余取两位小数的KB/MB/GB
     */
    private fun formatSize(size: Long): String {
        if (size <= 0) return "0KB"
        if (size < 1024) return "${size}B"
        val units = arrayOf("KB", "MB", "GB")
        var value = size / 1024.0
        var unit = 0
        // Example: 1,310,720 bytes gives 1280.0 KB, which is at least 1024, so one division gives
        // 1.25 and MB, formatted as "1.25MB". The index stops at GB, so larger sizes stay in GB.
        while (value >= 1024 && unit < units.size - 1) {
            value /= 1024
            unit++
        }
        return String.format(Locale.US, "%.2f%s", value, units[unit])
    }
}
