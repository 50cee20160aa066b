package com.obverex.qsh

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.obverex.qsh.api.api
import com.obverex.qsh.api.core.toData
import com.obverex.qsh.common.UserCache
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.StubServer

/**
 * Drives the app as the host does: builds the activities it starts and runs its main looper while the
 * server stand-in answers.
 */
object Robo {
    val app get() = RuntimeEnvironment.getApplication()

    fun launcher(): Intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!

    fun <T : Activity> start(intent: Intent): T {
        @Suppress("UNCHECKED_CAST")
        val clazz = Class.forName(intent.component!!.className) as Class<T>
        return Robolectric.buildActivity(clazz, intent).setup().get()
    }

    /**
     * The activity that [from] (or, with null, the application) started last, built and resumed.
     */
    fun <T : Activity> next(from: Activity? = null): T =
        start((if (from == null) shadowOf(app) else shadowOf(from)).nextStartedActivity!!)

    /**
     * Runs the main looper until [done] holds; the server answers on other threads.
     */
    fun waitUntil(timeoutMs: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            // a little of the app's time passes too, as it would while the server answers
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10))
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out (last toast: ${toast()})" }
            Thread.sleep(20)
        }
    }

    /**
     * The view binding of a screen (BaseActivity's or BaseFragment's `vb`).
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> vb(host: Any): T {
        var c: Class<*> = host.javaClass
        while (c.declaredFields.none { it.name == "vb" }) c = c.superclass
        return c.getDeclaredField("vb").apply { isAccessible = true }.get(host) as T
    }

    /**
     * Logs [phone] in through the app's own API and session, with the code the server stand-in sent.
     */
    fun login(phone: String): Unit = runBlocking {
        api.codeSend(phone).toData()
        UserCache.saveToken(api.userLogin(phone, StubServer.start().codeFor(phone)!!, "test-imei").toData()!!.token)
        UserCache.saveUserInfoBean(api.userInfo().toData())
    }

    /**
     * Pulls [layout] down (refresh) or up (load more) as a finger would, once it has settled, and lets
     * its animation run.
     */
    fun pull(layout: com.scwang.smart.refresh.layout.api.RefreshLayout, refresh: Boolean = true) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        org.junit.Assert.assertTrue(if (refresh) layout.autoRefresh() else layout.autoLoadMore())
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
    }

    fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString()
}
