/*
 * Tests of first launch from the launcher intent. SplashActivity shows a consent dialog before
 * starting anything. Cancel finishes it without saving sp_key_secret. Confirm saves the flag,
 * registers the router service, opens the guide for a result and then MainActivity. consent()
 * returns the latest dialog after checking that it is showing and that splash has started nothing.
 */
package com.obverex.qsh

import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import com.obverex.qsh.api.core.service.IRouterService
import com.obverex.qsh.api.core.service.RouterServiceBootstrap
import com.obverex.qsh.ui.activity.commom.GuideActivity
import com.obverex.qsh.ui.activity.commom.SplashActivity
import com.obverex.qsh.ui.activity.main.MainActivity
import com.obverex.qsh.ui.dialog.SecretDialog
import com.obverex.qsh.ui.utils.SPUtils
import com.youth.banner.Banner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.StubServer

/**
 * Privacy consent at start and the guide, from the launcher intent.
 */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Before
    fun server() {
        StubServer.start()
    }

    private fun consent(splash: SplashActivity): Dialog =
        ShadowDialog.getLatestDialog().also { assertTrue(it.isShowing); assertTrue(shadowOf(splash).nextStartedActivity == null) }

    /**
     * Cancel finishes the splash, stores nothing and starts nothing.
     */
    @Test
    fun cancelClosesWithoutStoringConsent() {
        val splash = Robo.start<SplashActivity>(Robo.launcher())
        consent(splash).findViewById<View>(R.id.btn_cancel).performClick()
        assertTrue(splash.isFinishing)
        assertFalse(SPUtils.getBoolean("sp_key_secret"))
        assertNull(shadowOf(splash).nextStartedActivity)
        // the dialog comes back on the next launch
        consent(Robo.start(Robo.launcher()))
    }

    /**
     * The second launch after consent and the guide must go straight to MainActivity without
     * showing another consent dialog.
     */
    @Test
    fun confirmRunsInitThenGuideThenMainAndSecondLaunchSkipsBoth() {
        val splash = Robo.start<SplashActivity>(Robo.launcher())
        consent(splash).findViewById<View>(R.id.btn_confirm).performClick()
        assertTrue(SPUtils.getBoolean("sp_key_secret"))
        // Confirm runs the app's init, which leaves an IRouterService in the router service map.
        assertTrue(RouterServiceBootstrap.SERVICE_MAP[IRouterService::class.java] is IRouterService)

        // The guide is started for a result, so its result is handed back to splash by hand below.
        val guideStart = shadowOf(splash).nextStartedActivityForResult
        val guide = Robo.start<GuideActivity>(guideStart.intent)
        val banner = guide.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as Banner<*, *>
        assertEquals(3, banner.realCount)
        // Tapping page 1 leaves the guide open; only the last of the three pages, index 2,
        // finishes it.
        AppStart.tapGuidePage(banner, 1)
        assertFalse(guide.isFinishing)
        AppStart.tapGuidePage(banner, 2)
        assertTrue(guide.isFinishing)
        // Delivering the guide's result code and intent to splash is what lets splash save
        // key_guide and go on to MainActivity.
        shadowOf(splash).receiveResult(guideStart.intent, shadowOf(guide).resultCode, shadowOf(guide).resultIntent)
        assertTrue(SPUtils.getBoolean("key_guide"))
        assertTrue(Robo.next<MainActivity>(splash) is MainActivity)
        assertTrue(splash.isFinishing)

        // Counts the consent dialogs shown so far so the relaunch can be checked to add none.
        val consents = ShadowDialog.getShownDialogs().count { it is SecretDialog }
        val again = Robo.start<SplashActivity>(Robo.launcher())
        assertEquals(MainActivity::class.java.name, shadowOf(again).nextStartedActivity.component!!.className)
        assertEquals(consents, ShadowDialog.getShownDialogs().count { it is SecretDialog })
    }
}
