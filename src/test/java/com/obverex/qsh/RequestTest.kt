/*
 * Tests of the request path. One test drives the withdraw screen against StubServer, which only
 * that test starts. The others call the pieces directly: toData on ResultBean,
 * ConvertInterceptor.handleResponse on hand-built OkHttp responses, ConvertInterceptor inside an
 * OkHttpClient, apiLiveData and ApiObserver. The response helper wraps a string as a 200 reply to
 * a fixed local URL. The Marked interface supplies a method carrying @ResponseToData, which
 * convert hands to handleResponse to turn regrouping on.
 */
package com.obverex.qsh

import android.app.Activity
import android.content.Intent
import android.widget.FrameLayout
import com.obverex.qsh.api.core.ApiProcess
import com.obverex.qsh.api.core.FirmException
import com.obverex.qsh.api.core.ResultBean
import com.obverex.qsh.api.core.apiLiveData
import com.obverex.qsh.api.core.enums.ApiCode
import com.obverex.qsh.api.core.toData
import com.obverex.qsh.common.UserCache
import com.obverex.qsh.databinding.ActivityWithdrawBinding
import com.obverex.qsh.ui.activity.main.WithdrawActivity
import com.obverex.qsh.ui.api.ApiObserver
import com.obverex.qsh.ui.helper.loadsir.ErrorCallback
import com.obverex.qsh.ui.helper.loadsir.LoadSirHelper
import com.obverex.qsh.ui.helper.loadsir.LoadingCallback
import com.obverex.qsh.ui.helper.localRegisterReceiver
import com.obverex.qsh.ui.interceptor.ConvertInterceptor
import com.obverex.qsh.ui.interceptor.ResponseToData
import com.obverex.qsh.ui.listener.OnValidationResultListener
import com.alibaba.fastjson.JSON
import com.kingja.loadsir.callback.SuccessCallback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import server.StubServer

/**
 * Requests and errors, through a screen against the server stand-in, then the rules they rest on.
 */
@RunWith(RobolectricTestRunner::class)
class RequestTest {

    /**
     * A logged-in user sees a balance of 0.00, and asking to withdraw 50 gets the server's message
     * 余额不足 as a toast.
     */
    @Test
    fun serverMessageReachesUserAndTokenReachesServer() {
        StubServer.start()
        Robo.login("13700000023")
        val screen = Robo.start<WithdrawActivity>(Intent(Robo.app, WithdrawActivity::class.java))
        val vb = Robo.vb<ActivityWithdrawBinding>(screen)
        assertEquals("0.00", vb.tvInviteIncome.text.toString())
        vb.etAmount.setText("50")
        vb.buttonSubmit.performClick()
        // without the token the server would answer 请先登录
        Robo.waitUntil { Robo.toast() != null }
        assertEquals("余额不足", Robo.toast())
    }

    @Test
    fun toDataGivesDataOrThrowsTheResult() {
        // Code 0 returns the data. Code 1001 throws FirmException carrying the result's msg, code
        // and data.
        assertEquals("x", ResultBean(0, "ok", "x").toData())
        try {
            ResultBean(1001, "验证码错误", "d").toData()
            fail()
        } catch (e: FirmException) {
            assertEquals("验证码错误", e.message)
            assertEquals(1001, e.code)
            assertEquals("d", e.data)
        }
    }

    private interface Marked {
        @ResponseToData
        fun regrouped()
    }

    private fun response(body: String, type: String = "application/json") = Response.Builder()
        .request(Request.Builder().url("http://127.0.0.1/app/x").build()).protocol(Protocol.HTTP_1_1)
        .code(200).message("OK").body(body.toResponseBody(type.toMediaType())).build()

    /**
     * Passes the marked method only when marked is true, null otherwise, and returns the rewritten
     * body as text.
     */
    private fun convert(body: String, marked: Boolean = false) = ConvertInterceptor.handleResponse(
        response(body), if (marked) Marked::class.java.getMethod("regrouped") else null
    ).body!!.string()

    /**
     * Unmarked, a body with data comes back unchanged, a null data field is dropped, and a
     * non-JSON body becomes code 500. Marked, both non-JSON and a JSON array become code 500. For
     * an object, the extra top-level field "a" is moved into data as an object and removed from
     * the top level.
     */
    @Test
    fun convertInterceptorRewritesJsonBodies() {
        assertEquals("""{"code":0,"msg":"ok","data":{"a":1}}""", convert("""{"code":0,"msg":"ok","data":{"a":1}}"""))
        assertEquals(mapOf("code" to 0, "msg" to "ok"), JSON.parseObject(convert("""{"code":0,"msg":"ok","data":null}""")))
        assertEquals(500, JSON.parseObject(convert("not json")).getIntValue("code"))
        for (body in listOf("not json", "[1]")) assertEquals(500, JSON.parseObject(convert(body, marked = true)).getIntValue("code"))
        val regrouped = JSON.parseObject(convert("""{"code":0,"msg":"ok","a":1,"data":2}""", marked = true))
        assertEquals(1, regrouped.getJSONObject("data").getIntValue("a"))
        assertFalse(regrouped.containsKey("a"))
    }

    /**
     * A block that throws reaches the error lambda with its message, and the LiveData still goes
     * on to COMPLETE; done latches at the first COMPLETE.
     */
    @Test
    fun apiLiveDataHandsAFailureToItsErrorCallback() {
        val errors = mutableListOf<String?>()
        var done = false
        apiLiveData<String>(error = { errors += it.message }) { throw java.io.IOException("reset") }
            .observeForever { done = done || it.apiCode == ApiCode.COMPLETE }
        Robo.waitUntil { done }
        assertEquals(listOf("reset"), errors)
    }

    /**
     * A text/plain body is returned as the very same Response object, and a local "ACTION_REQUEST"
     * broadcast is sent; waitUntil runs the looper until the receiver fires.
     */
    @Test
    fun nonJsonPassesThroughAndAsksForAnUpdateCheck() {
        var asked = false
        Robo.app.localRegisterReceiver("ACTION_REQUEST") { asked = true }
        val response = response("cert", "text/plain")
        assertTrue(ConvertInterceptor.handleResponse(response, null) === response)
        Robo.waitUntil { asked }
    }

    /**
     * ConvertInterceptor adds the channel query parameter to the request, and a token header only
     * once UserCache holds a token. The second interceptor records the request ConvertInterceptor
     * passed on and answers "{}" without any network call.
     */
    @Test
    fun requestsCarryChannelAndTokenOnceLoggedIn() {
        var seen: Request? = null
        val client = OkHttpClient.Builder().addInterceptor(ConvertInterceptor()).addInterceptor {
            seen = it.request()
            response("{}")
        }.build()
        client.newCall(Request.Builder().url("http://127.0.0.1/app/home").build()).execute().close()
        assertEquals(App.channel, seen!!.url.queryParameter("channel"))
        assertNull(seen!!.header("token"))
        UserCache.saveToken("t1")
        client.newCall(Request.Builder().url("http://127.0.0.1/app/home").build()).execute().close()
        assertEquals("t1", seen!!.header("token"))
    }

    /**
     * ApiProcess states are fed in turn. The default one shows the loading dialog, LoadingCallback
     * and a disabled button. ERROR with FirmException toasts its message and shows ErrorCallback.
     * COMPLETE hides the dialog and enables the button. An IOException toasts a fixed network
     * message, not its own. SUCCESS shows the content.
     */
    @Test
    fun apiObserverSwitchesViews() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // content is given a parent FrameLayout that becomes the activity's content view before
        // LoadSirHelper.register is handed content.
        val content = FrameLayout(activity).also { activity.setContentView(FrameLayout(activity).apply { addView(it) }) }
        var reloads = 0
        val loadService = LoadSirHelper.register(content) { reloads++ }
        val states = mutableListOf<Boolean>()
        val button = object : OnValidationResultListener {
            override fun enable(enable: Boolean) = enable.also { states += it }
        }
        val events = mutableListOf<String>()
        val observer = ApiObserver<String>(activity, loadService = loadService, validationResultListener = button,
            onError = { events += "error ${it.message}" }, onComplete = { events += "complete" }, onSuccess = { events += "success $it" })

        // An ApiProcess built with no arguments is treated as the start of a request.
        observer.onChanged(ApiProcess())
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertEquals(LoadingCallback::class.java, loadService.currentCallback)
        assertEquals(listOf(false), states)
        observer.onChanged(ApiProcess(ApiCode.ERROR, throwable = FirmException("余额不足")))
        assertEquals("余额不足", Robo.toast())
        assertEquals(ErrorCallback::class.java, loadService.currentCallback)
        observer.onChanged(ApiProcess(ApiCode.COMPLETE))
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertEquals(listOf(false, true), states)

        observer.onChanged(ApiProcess(ApiCode.ERROR, throwable = java.io.IOException("reset")))
        assertEquals("网络异常，请稍后重试", Robo.toast())
        observer.onChanged(ApiProcess(ApiCode.SUCCESS, data = "d"))
        assertEquals(SuccessCallback::class.java, loadService.currentCallback)
        // The callbacks fire in the order of the states fed in, and the start state fires none of
        // them.
        assertEquals(listOf("error 余额不足", "complete", "error reset", "success d"), events)
    }
}
