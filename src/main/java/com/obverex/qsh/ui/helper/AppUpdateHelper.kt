/*
 * Checks a server for a newer app version and, when one comes with a download URL, shows an
 * XUpdate dialog for it. initUpdate attaches the first activity, observes its lifecycle, registers
 * this object as the ACTION_REQUEST callback and runs a first check. manualCheckUpdate and invoke
 * start later checks through checkUpdate, which shares isCheckUpdate and lastCheckUpdateTime to
 * keep one check running at a time. onDestroy detaches the activity so a later activity can
 * initialise again.
 */
package com.obverex.qsh.ui.helper

import android.content.Intent

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.obverex.qsh.R
import com.obverex.qsh.api.core.launchUI
import com.obverex.qsh.api.api
import com.obverex.qsh.ui.api.ApiObserver
import com.obverex.qsh.ui.ext.DefaultLifecycleObserver
import com.obverex.qsh.ui.ext.toColor
import com.obverex.qsh.ui.ext.toastMessageLong
import com.xuexiang.xupdate.XUpdate
import com.xuexiang.xupdate.entity.DownloadEntity
import com.xuexiang.xupdate.entity.UpdateEntity
import com.xuexiang.xupdate.utils.UpdateUtils

/**
 * app更新助手
 */
object AppUpdateHelper : DefaultLifecycleObserver, (Intent) -> Unit {

    /**
     * 检测中的状态超过该时长后允许重新检测
     */
    private const val CHECK_UPDATE_INTERVAL = 60 * 60 * 1000

    /**
     * 是否检测更新
     */
    private var isCheckUpdate = false

    /**
     * 最后一次检测更新时间
     */
    private var lastCheckUpdateTime = System.currentTimeMillis()


    /**
     * The activity attached by initUpdate; while it is set, further initUpdate calls return early,
     * and onDestroy clears it so this singleton does not hold a destroyed activity.
     */
    private var activity: FragmentActivity? = null

    /**
     * 初始化
     */
    fun FragmentActivity.initUpdate() {
        if (activity != null) return
        activity = this

        lifecycle.addObserver(this@AppUpdateHelper)
        // This object is passed as the (Intent) -> Unit callback for ACTION_REQUEST, so invoke
        // runs a check.
        localRegisterReceiver(ACTION_REQUEST, this@AppUpdateHelper)
        checkUpdate(activity)
    }

    /**
     * 手动检测更新
     */
    fun manualCheckUpdate(activity: FragmentActivity) {
        // Clearing the flag lets a manual check start even while another is marked in progress.
        isCheckUpdate = false
        checkUpdate(activity, true)
    }

    private fun checkUpdate(activity: FragmentActivity? = null, showNoUpdateTips: Boolean = false) {
        // A flag still set more than 3,600,000 ms after lastCheckUpdateTime is treated as stale
        // and cleared, e.g. 61 minutes clears it, 59 minutes keeps it.
        if (isCheckUpdate && System.currentTimeMillis() - lastCheckUpdateTime > CHECK_UPDATE_INTERVAL) {
            isCheckUpdate = false
        }

        // Allows at most one check in progress at a time. Without an activity no check runs, so
        // the flag stays clear.
        if (isCheckUpdate) return
        isCheckUpdate = activity != null
        activity?.launchUI(
            {
                val requestResult = api.version("1.0.8")
                // A failed result, missing data, updateStatus 0 or less, or an empty download URL
                // all fall through to the no-update path; updateStatus 1 gives a non-forced
                // dialog, 2 a forced one.
                if (requestResult.isOk() && requestResult.data != null && requestResult.data.updateStatus > 0) {
                    val downloadUrl = requestResult.data.downloadUrl
                    if (downloadUrl.isNotEmpty()) {
                        val version = requestResult.data
                        XUpdate.newBuild(activity)
                            .promptThemeColor(R.color.main_color.toColor())
                            .build()
                            .update(
                                UpdateEntity()
                                    .setHasUpdate(true)
                                    .setForce(version.updateStatus == 2)
                                    .setIsIgnorable(false)
                                    .setVersionCode(9)
                                    .setVersionName("1.0.8")
                                    .setUpdateContent(version.remark.ifEmpty { "有新版本" })
                                    .setDownLoadEntity(
                                        DownloadEntity()
                                            .setCacheDir(UpdateUtils.getDefaultDiskCacheDirPath())
                                            .setDownloadUrl(downloadUrl)
                                    )
                                    .setIsSilent(false)
                                    .setIsAutoInstall(true)
                            )
                        // Returning here skips the no-update toast below.
                        lastCheckUpdateTime = System.currentTimeMillis()
                        return@launchUI
                    }
                }
                if (showNoUpdateTips) {
                    toastMessageLong("当前已是最新版本！")
                }
                lastCheckUpdateTime = System.currentTimeMillis()
            },
            ApiObserver(activity, showLoading = false),
            {
                // Clears the in-progress flag so a later call may start a new check.
                isCheckUpdate = false
            })
    }

    /**
     * Stops observing and detaches the activity, so a later initUpdate can attach a new one.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        owner.lifecycle.removeObserver(this)
        activity = null
    }

    /**
     * This runs a check with the attached activity and without the no-update toast.
     */
    override fun invoke(intent: Intent) {
        // The intent's contents are ignored; with no activity attached, no check is launched.
        checkUpdate(activity)
    }
}

/**
 * 请求app更新广播ACTION
 */
const val ACTION_REQUEST = "ACTION_REQUEST"
