// Stand-in for XUpdate's entry point (com.xuexiang.xupdate), written for this project: starts an
// update prompt for an activity.
package com.xuexiang.xupdate

import android.content.Context

object XUpdate {

    /**
     * The application context of the last newBuild, for UpdateUtils' cache path.
     */
    @Volatile
    internal var appContext: Context? = null
        private set

    @JvmStatic
    fun newBuild(context: Context): UpdateManager.Builder {
        appContext = context.applicationContext ?: context
        return UpdateManager.Builder(context)
    }
}
