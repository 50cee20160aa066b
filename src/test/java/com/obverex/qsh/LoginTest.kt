/*
 * Robolectric tests for login and session handling. They cover the main tabs' login gate, SMS and
 * one-tap login, the device id and its permission request, logout and account cancellation from
 * Settings, checkLogin, and the validation rules behind VariableViewUtils and CommonButton.
 * StubServer starts with each test instance, and App.init runs before each test. One-tap behaviour
 * is steered by the qsh.onetap.phone and qsh.onetap.fail system properties, which the @After
 * method clears.
 */
package com.obverex.qsh

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.obverex.qsh.common.UserCache
import com.obverex.qsh.common.checkLogin
import com.obverex.qsh.databinding.ActivityCaseDetailBinding
import com.obverex.qsh.databinding.ActivityLoginBinding
import com.obverex.qsh.databinding.ActivityMainBinding
import com.obverex.qsh.databinding.ActivitySettingBinding
import com.obverex.qsh.ui.activity.commom.LoginActivity
import com.obverex.qsh.ui.activity.commom.SettingActivity
import com.obverex.qsh.ui.activity.main.MainActivity
import com.obverex.qsh.ui.activity.main.CaseDetailActivity
import com.obverex.qsh.ui.fragment.MineFragment
import com.obverex.qsh.ui.fragment.MyConsultationFragment
import com.obverex.qsh.ui.helper.getImei
import com.obverex.qsh.ui.helper.localRegisterReceiver
import com.obverex.qsh.ui.listener.OnValidationResultListener
import com.obverex.qsh.ui.utils.SPUtils
import com.obverex.qsh.ui.utils.VariableViewUtils
import com.obverex.qsh.ui.widget.CommonButton
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import server.StubServer

/**
 * Login and session: the main tabs' login gate, SMS login, one-tap login, the device id,
 * Settings' logout and account cancellation, then the rules they rest on.
 */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    /**
     * Kept as a field so tests can query codeFor and deviceOf. JUnit builds a new instance per
     * test, so this runs for every test.
     */
    private val server = StubServer.start()

    @Before
    fun consented() = App.init()

    @After
    fun oneTapWorks() {
        // System properties outlive a test, so both are cleared to keep one test's one-tap setup
        // out of the next.
        System.clearProperty("qsh.onetap.fail")
        System.clearProperty("qsh.onetap.phone")
    }

    private fun loginScreen(): Pair<LoginActivity, ActivityLoginBinding> {
        val screen = Robo.start<LoginActivity>(Intent(Robo.app, LoginActivity::class.java))
        val vb = Robo.vb<ActivityLoginBinding>(screen)
        // the env check answers and switches to one-tap mode
        Robo.waitUntil { vb.autoButtonLogin.visibility == View.VISIBLE }
        return screen to vb
    }

    @Test
    fun mainTabsNeedLoginThenSwitch() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        val tabs = Robo.vb<ActivityMainBinding>(main).tabLayout
        ((tabs.getChildAt(0) as ViewGroup).getChildAt(2)).performClick()
        assertEquals("请先登录...", Robo.toast())
        assertEquals(0, tabs.currentTab)
        val login = shadowOf(main).nextStartedActivityForResult
        assertEquals(LoginActivity::class.java.name, login.intent.component!!.className)

        Robo.login("13600000001")
        // After logging in, answering the pending request with RESULT_OK switches to the tab that
        // was tapped and shows MineFragment.
        shadowOf(main).receiveResult(login.intent, Activity.RESULT_OK, null)
        Robo.waitUntil { true }
        assertEquals(2, tabs.currentTab)
        assertFalse(main.supportFragmentManager.fragments.first { it is MineFragment }.isHidden)

        // On a running MainActivity, a new intent with position 1 selects tab 1 and hides
        // MineFragment.
        controller.newIntent(Intent(main, MainActivity::class.java).putExtra("position", 1))
        Robo.waitUntil { true }
        assertEquals(1, tabs.currentTab)
        assertFalse(main.supportFragmentManager.fragments.first { it is MyConsultationFragment }.isHidden)
        assertTrue(main.supportFragmentManager.fragments.first { it is MineFragment }.isHidden)
    }

    @Test
    fun smsLoginSavesSessionAndBroadcasts() {
        val phone = "13600000002"
        val (screen, vb) = loginScreen()
        vb.tvLoginModel.performClick()
        assertEquals(View.VISIBLE, vb.llPhoneLogin.visibility)
        var broadcast = false
        Robo.app.localRegisterReceiver("ACTION_USER_LOGIN") { broadcast = true }

        // The first click uses a number one digit short. Only the full number leads to a code on
        // the server, seen when codeFor turns non-null. The button then shows a countdown of
        // digits followed by s.
        vb.etPhone.setText(phone.dropLast(1))
        vb.tbVcode.performClick()
        vb.etPhone.setText(phone)
        vb.tbVcode.performClick()
        Robo.waitUntil { server.codeFor(phone) != null }
        assertTrue(vb.tbVcode.text.matches(Regex("\\d+s")))

        vb.etVcode.setText(server.codeFor(phone))
        vb.buttonLogin.performClick()
        // Login is refused with a toast until the clause box is checked. Once it is checked, the
        // screen finishes with RESULT_OK, and the session and phone are stored. The device id the
        // server saw equals the cached KEY_IMEI, and the ACTION_USER_LOGIN local broadcast
        // arrives.
        assertEquals("请先同意隐私政策和用户协议", Robo.toast())
        vb.cbServiceClause.isChecked = true
        vb.buttonLogin.performClick()
        Robo.waitUntil { screen.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertTrue(UserCache.isLogin)
        assertEquals(phone, UserCache.userInfoBean.phone)
        assertEquals(SPUtils.getString("KEY_IMEI"), server.deviceOf(phone))
        Robo.waitUntil { broadcast }
    }

    @Test
    fun wrongCodeShowsServerMessageAndStaysLoggedOut() {
        val phone = "13600000003"
        val (screen, vb) = loginScreen()
        vb.tvLoginModel.performClick()
        vb.cbServiceClause.isChecked = true
        vb.etPhone.setText(phone)
        vb.tbVcode.performClick()
        Robo.waitUntil { server.codeFor(phone) != null }
        // Picks whichever of two codes differs from the one the server issued, so the login always
        // fails.
        vb.etVcode.setText(if (server.codeFor(phone) == "0000") "1111" else "0000")
        vb.buttonLogin.performClick()
        Robo.waitUntil { Robo.toast() != null }
        assertEquals("验证码错误", Robo.toast())
        assertFalse(UserCache.isLogin)
        assertFalse(screen.isFinishing)
    }

    @Test
    fun oneTapLoginAndItsFallback() {
        // The phone set here is the one the one-tap flow ends up logged in with, as checked after
        // finishing.
        System.setProperty("qsh.onetap.phone", "13600000004")
        val (screen, vb) = loginScreen()
        vb.autoButtonLogin.performClick()
        assertEquals("请先同意隐私政策和用户协议", Robo.toast())
        vb.cbServiceClause.isChecked = true
        vb.autoButtonLogin.performClick()
        Robo.waitUntil { screen.isFinishing }
        assertEquals("13600000004", UserCache.userInfoBean.phone)

        UserCache.logout()
        // With qsh.onetap.fail set, one-tap login shows a toast and switches to the SMS form
        // instead of finishing, leaving the user logged out.
        System.setProperty("qsh.onetap.fail", "true")
        val (failing, fvb) = loginScreen()
        fvb.cbServiceClause.isChecked = true
        fvb.autoButtonLogin.performClick()
        Robo.waitUntil { fvb.llPhoneLogin.visibility == View.VISIBLE }
        assertEquals("一键登录失败切换到其他登录方式", Robo.toast())
        assertFalse(UserCache.isLogin)
        assertFalse(failing.isFinishing)
    }

    @Test
    fun deviceIdComesFromCertAndIsCached() {
        val screen = Robo.start<LoginActivity>(Intent(Robo.app, LoginActivity::class.java))
        val ids = mutableListOf<String>()
        // Two concurrent getImei calls must return the same non-empty id, and that id is stored
        // under KEY_IMEI.
        repeat(2) { screen.lifecycleScope.launch { ids += screen.getImei() } }
        Robo.waitUntil { ids.size == 2 }
        assertTrue(ids[0].isNotEmpty())
        assertEquals(ids[0], ids[1])
        assertEquals(ids[0], SPUtils.getString("KEY_IMEI"))
    }

    @Test
    fun deviceIdBelowApi29AsksTheHostForThePhoneStatePermission() {
        val screen = Robo.start<LoginActivity>(Intent(Robo.app, LoginActivity::class.java))
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Called in the screen's scope, this makes host the activity whose permission requests are
        // checked below.
        with(screen) { host.initLifecycleOwnerActivity() }
        val sdk = Build.VERSION.SDK_INT
        // SDK_INT is forced to 28 to take the below-API-29 path. It is restored in finally so
        // later tests see the real level.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 28)
        try {
            var result: Result<String>? = null
            screen.lifecycleScope.launch { result = runCatching { screen.getImei() } }
            Robo.waitUntil { shadowOf(host).lastRequestedPermission != null }
            val asked = shadowOf(host).lastRequestedPermission
            // Denying the request makes getImei fail. runCatching keeps the exception so its
            // message can be compared.
            host.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
            Robo.waitUntil { result != null }
            assertEquals("未授予读取IMEI权限无法做任务", result!!.exceptionOrNull()!!.message)
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
        }
    }

    private fun settings(): Pair<SettingActivity, ActivitySettingBinding> {
        val screen = Robo.start<SettingActivity>(Intent(Robo.app, SettingActivity::class.java))
        return screen to Robo.vb(screen)
    }

    /**
     * Clicks the positive button of the latest AlertDialog, then waits once for the work that
     * follows.
     */
    private fun confirm() {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        Robo.waitUntil { true }
    }

    @Test
    fun logoutReturnsToHomeTab() {
        Robo.login("13600000005")
        val (screen, vb) = settings()
        vb.buttonLogout.performClick()
        confirm()
        assertFalse(UserCache.isLogin)
        val main = shadowOf(screen).nextStartedActivity
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        // Logout starts MainActivity with position 0; the -1 default would show if the extra were
        // absent.
        assertEquals(0, main.getIntExtra("position", -1))
    }

    @Test
    fun accountCancellationLogsOutOnServerAndApp() {
        Robo.login("13600000006")
        val (screen, vb) = settings()
        vb.buttonCancellation.performClick()
        confirm()
        Robo.waitUntil { !UserCache.isLogin }
        assertEquals("账号已注销", Robo.toast())
        assertEquals(LoginActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        // Cancellation also removes the phone's device record on the server, so deviceOf returns
        // null.
        assertNull(server.deviceOf("13600000006"))
    }

    @Test
    fun titleBarRightImageRoutesHome() {
        val screen = Robo.start<CaseDetailActivity>(Intent(Robo.app, CaseDetailActivity::class.java)
            .putExtra("case", com.obverex.qsh.bean.HomeCaseBean(title = "t")))
        Robo.vb<ActivityCaseDetailBinding>(screen).titleBar.getRightImageView().performClick()
        // The start is read from the application's shadow, not the screen's.
        assertEquals(MainActivity::class.java.name, shadowOf(Robo.app).nextStartedActivity.component!!.className)
    }

    @Test
    fun checkLoginRunsAtOnceOrAfterLogin() {
        val screen = Robo.start<SettingActivity>(Intent(Robo.app, SettingActivity::class.java))
        var runs = 0
        // Logged out, checkLogin starts login for a result and runs the block only on RESULT_OK; a
        // cancelled result runs nothing. Logged in, the block runs at once, bringing runs to 2.
        screen.checkLogin { runs++ }
        assertEquals(0, runs)
        val login = shadowOf(screen).nextStartedActivityForResult
        shadowOf(screen).receiveResult(login.intent, Activity.RESULT_CANCELED, null)
        assertEquals(0, runs)
        screen.checkLogin { runs++ }
        shadowOf(screen).receiveResult(shadowOf(screen).nextStartedActivityForResult.intent, Activity.RESULT_OK, null)
        assertEquals(1, runs)
        Robo.login("13600000007")
        screen.checkLogin { runs++ }
        assertEquals(2, runs)
    }

    @Test
    fun validationContractAndClickGating() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val a = EditText(activity)
        val b = EditText(activity)
        val results = mutableListOf<Boolean>()
        var answerForB: Boolean? = true
        val utils = VariableViewUtils().apply {
            addTextViews(a, b)
            addOnValidationInterceptListener { if (it === b) answerForB else true }
            // Every text change re-runs validation and reports through enable, so results.last()
            // is the state after the latest edit.
            addOnValidationResultListener(object : OnValidationResultListener {
                override fun enable(enable: Boolean) = enable.also { results += it }
            })
        }
        a.setText("x")
        assertFalse(results.last())     // true: b must be filled
        answerForB = false
        a.setText("xy")
        assertTrue(results.last())      // false: b is left out
        answerForB = null
        a.setText("xyz")
        assertFalse(results.last())     // null: b is checked by the default rule
        b.setText("1")
        assertTrue(results.last())

        var clicks = 0
        // Added as a result listener, the CommonButton drops clicks while validation fails. An
        // empty b blocks the click, and a filled b lets it through.
        val button = CommonButton(activity).apply { setOnClickListener { clicks++ } }
        utils.addOnValidationResultListener(button)
        b.setText("")
        button.performClick()
        assertEquals(0, clicks)
        b.setText("2")
        button.performClick()
        assertEquals(1, clicks)
    }
}
