/*
 * Tracks every Activity created after init through Application lifecycle callbacks, keeping it in
 * a list from onActivityCreated until onActivityDestroyed. finishAllActivity uses that list, so
 * activities created before init are never seen.
 */
package com.obverex.qsh.ui.utils

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * 记录存活的Activity，用于批量关闭；需在Application.onCreate中调用init
 */
object ActivityManger : Application.ActivityLifecycleCallbacks {

    private val activities = ArrayList<Activity>()

    private var application: Application? = null

    /**
     * 注册生命周期回调；同一Application重复调用无效，换了Application则重新开始记录
     */
    fun init(app: Application) {
        if (application === app) return
        application?.unregisterActivityLifecycleCallbacks(this)
        activities.clear()
        app.registerActivityLifecycleCallbacks(this)
        application = app
    }

    /**
     * 关闭除except类之外的所有存活Activity
     */
    fun finishAllActivity(except: Class<*>) {
        // A copy, because finishing may remove activities from the list while iterating.
        ArrayList(activities).forEach {
            // The comparison uses the exact runtime class, so a subclass of except is still
            // finished; activities that are already finishing are skipped.
            if (it.javaClass != except && !it.isFinishing) it.finish()
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activities.add(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        activities.remove(activity)
    }

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
