// Stand-in for XUpdate's UpdateUtils (com.xuexiang.xupdate.utils), written for this project: the
// default folder for downloaded versions.
package com.xuexiang.xupdate.utils

import com.xuexiang.xupdate.XUpdate
import java.io.File

object UpdateUtils {

    /**
     * "xupdate" in the app's external cache (its internal cache when there is none); the system
     * temp folder before any XUpdate.newBuild has given a context.
     */
    @JvmStatic
    fun getDefaultDiskCacheDirPath(): String {
        val context = XUpdate.appContext
        val base = context?.let { it.externalCacheDir ?: it.cacheDir }
            ?: File(System.getProperty("java.io.tmpdir") ?: "/tmp")
        return File(base, "xupdate").path
    }
}
