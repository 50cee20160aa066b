/*
 * Robolectric tests for the Mine tab and the screens it opens: invites, withdrawal, the income
 * list and binding an inviter, all against StubServer started before each test. The invite helper
 * logs in the inviter to read its invite code, then logs in each invitee in turn to bind that code
 * through the API. It ends logged in as the inviter, so the counts and income shown come from real
 * API calls. Each test uses its own phone numbers.
 */
package com.obverex.qsh

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.kingja.loadsir.core.LoadService
import com.obverex.qsh.api.api
import com.obverex.qsh.api.core.toData
import com.obverex.qsh.common.UserCache
import com.obverex.qsh.databinding.ActivityInviteCodeBinding
import com.obverex.qsh.databinding.ActivityMainBinding
import com.obverex.qsh.databinding.ActivityMyRecommendBinding
import com.obverex.qsh.databinding.ActivityRefreshBinding
import com.obverex.qsh.databinding.ActivityWithdrawBinding
import com.obverex.qsh.databinding.FragmentMineBinding
import com.obverex.qsh.ui.activity.commom.AboutActivity
import com.obverex.qsh.ui.activity.commom.SettingActivity
import com.obverex.qsh.ui.activity.main.CaseShareActivity
import com.obverex.qsh.ui.activity.main.CustomerServiceActivity
import com.obverex.qsh.ui.activity.main.IncomeListActivity
import com.obverex.qsh.ui.activity.main.InviteCodeActivity
import com.obverex.qsh.ui.activity.main.MainActivity
import com.obverex.qsh.ui.activity.main.MyConsultationActivity
import com.obverex.qsh.ui.activity.main.MyRecommendActivity
import com.obverex.qsh.ui.activity.main.ShareActivity
import com.obverex.qsh.ui.activity.main.WithdrawActivity
import com.obverex.qsh.ui.fragment.MineFragment
import com.obverex.qsh.ui.helper.loadsir.EmptyCallback
import kotlinx.coroutines.runBlocking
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
import server.StubServer

/**
 * The Mine tab, invites, withdrawal, income list and inviter binding against the server stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class MineTest {
    @Before
    fun server() {
        StubServer.start()
    }

    /** [invitee] binds [inviter]'s code through the API; [inviter] is logged in afterwards. */
    private fun invite(inviter: String, vararg invitee: String): String {
        Robo.login(inviter)
        val code = UserCache.userInfoBean.inviteCode
        // runBlocking makes each binding finish before the next login, so the server sees the
        // right user for each call.
        invitee.forEach { Robo.login(it); runBlocking { api.setInviter(code).toData() } }
        Robo.login(inviter)
        return code
    }

    private fun opened(from: Activity): Intent = shadowOf(from).nextStartedActivity

    /**
     * Reads the screen's private mLoadService, which must be declared on the screen's own class
     * for getDeclaredField to find it.
     */
    private fun loadState(screen: Activity) = screen.javaClass.getDeclaredField("mLoadService")
        .apply { isAccessible = true }.get(screen) as LoadService<*>

    /**
     * Lays the list out at 1000 by 2000 so the holder exists before its text view is read.
     */
    private fun row(list: RecyclerView, index: Int, id: Int): String {
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        return list.findViewHolderForAdapterPosition(index)!!.itemView.findViewById<TextView>(id).text.toString()
    }

    @Test
    fun mineTabShowsUserRefreshesWhenShownAndRowsOpenScreens() {
        val code = invite("13300000012", "13300000112")
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        val tabs = Robo.vb<ActivityMainBinding>(main).tabLayout.getChildAt(0) as ViewGroup
        tabs.getChildAt(2).performClick()
        val mine = main.supportFragmentManager.fragments.first { it is MineFragment }
        val vb = Robo.vb<FragmentMineBinding>(mine)
        // One bound invitee gives a count of 1 and an income of 10.00, and a second gives 2 and
        // 20.00, so each invite adds 10.00 here.
        Robo.waitUntil { vb.tvUserCount.text == "1" }
        assertEquals("13300000012", vb.tvPhoneNum.text.toString())
        assertEquals("邀请码：$code", vb.tvInvitationCode.text.toString())
        assertEquals("10.00", vb.tvIncome.text.toString())
        vb.tvInvitationCode.performClick()
        val clip = (Robo.app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals(code, clip.getItemAt(0).text.toString())

        // another invite while the tab is hidden shows up when it is shown again
        tabs.getChildAt(0).performClick()
        invite("13300000012", "13300000212")
        tabs.getChildAt(2).performClick()
        Robo.waitUntil { vb.tvUserCount.text == "2" }
        assertEquals("20.00", vb.tvIncome.text.toString())

        vb.llIn.performClick()
        // llIn opens MyConsultationActivity with index 0 and llComplete with index 1. Because
        // getIntExtra defaults to 0, the first check also passes when the extra is absent.
        opened(main).let { assertEquals(MyConsultationActivity::class.java.name, it.component!!.className); assertEquals(0, it.getIntExtra("index", 0)) }
        vb.llComplete.performClick()
        assertEquals(1, opened(main).getIntExtra("index", 0))
        // Each click consumes the next started intent, so every view is checked against its own
        // screen right after its click.
        mapOf(vb.tvCountView to MyRecommendActivity::class, vb.tvWithdrawal to WithdrawActivity::class,
            vb.rlKefu to CustomerServiceActivity::class, vb.rlYaoqing to InviteCodeActivity::class,
            vb.rlAnli to CaseShareActivity::class, vb.rlGuanyu to AboutActivity::class, vb.rlShezhi to SettingActivity::class,
            vb.rlShare to ShareActivity::class
        ).forEach { (view, screen) -> view.performClick(); assertEquals(screen.java.name, opened(main).component!!.className) }

        // coming back to the visible tab reloads too
        invite("13300000012", "13300000312")
        // Pausing and resuming with Mine visible must reload it to show 3.
        controller.pause().resume()
        Robo.waitUntil { vb.tvUserCount.text == "3" }
    }

    @Test
    fun myInvitesShowCountsAndUsersOrEmptyAndButtonOpensMineTab() {
        invite("13300000013", "13300000113")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        val screen = Robo.start<MyRecommendActivity>(Intent(Robo.app, MyRecommendActivity::class.java))
        val vb = Robo.vb<ActivityMyRecommendBinding>(screen)
        Robo.waitUntil { vb.tvTotalNum.text == "1" }
        assertEquals("1", vb.tvTodayNum.text.toString())
        assertEquals(1, vb.rvList.adapter!!.itemCount)
        // Listed phones are masked to their first three and last four digits.
        assertEquals("133****0113", row(vb.rvList, 0, R.id.tv_phone))
        vb.buttonSubmit.performClick()
        // The button's intent is delivered to the running MainActivity through newIntent and must
        // show the Mine tab. A larger limit is passed to this wait.
        main.newIntent(opened(screen))
        Robo.waitUntil(2_000) { !main.get().supportFragmentManager.fragments.first { it is MineFragment }.isHidden }

        // A user with no invitees gets the EmptyCallback state and a total of 0.
        Robo.login("13300000213")
        val none = Robo.start<MyRecommendActivity>(Intent(Robo.app, MyRecommendActivity::class.java))
        Robo.waitUntil { loadState(none).currentCallback == EmptyCallback::class.java }
        assertEquals("0", Robo.vb<ActivityMyRecommendBinding>(none).tvTotalNum.text.toString())
    }

    @Test
    fun withdrawNeedsAmountThenRefreshesCachedBalanceAndLinksToIncome() {
        invite("13300000014", "13300000114")
        val screen = Robo.start<WithdrawActivity>(Intent(Robo.app, WithdrawActivity::class.java))
        val vb = Robo.vb<ActivityWithdrawBinding>(screen)
        assertEquals("10.00", vb.tvInviteIncome.text.toString())
        // Submitting with no amount shows no toast. Withdrawing 3 from 10.00 shows the success
        // toast and leaves 7.00 cached in UserCache.
        vb.buttonSubmit.performClick()
        Robo.waitUntil { true }
        assertNull(Robo.toast())
        vb.etAmount.setText("3")
        vb.buttonSubmit.performClick()
        Robo.waitUntil { Robo.toast() != null }
        assertEquals("提现申请成功", Robo.toast())
        assertEquals("7.00", UserCache.userInfoBean.balance)
        vb.text1.performClick()
        assertEquals(IncomeListActivity::class.java.name, opened(screen).component!!.className)
    }

    @Test
    fun incomeListSignsRecordsAndRetriesFromEmpty() {
        invite("13300000015", "13300000115")
        // Withdrawing 4 after one invite gives two records: row 0 is the withdrawal at -4.00 and
        // row 1 the +10.00 income.
        runBlocking { api.withdraw("4").toData() }
        val screen = Robo.start<IncomeListActivity>(Intent(Robo.app, IncomeListActivity::class.java))
        val list = Robo.vb<ActivityRefreshBinding>(screen).rvList
        Robo.waitUntil { list.adapter?.itemCount == 2 }
        assertEquals("提现", row(list, 0, R.id.tv_phone))
        assertEquals("-4.00", row(list, 0, R.id.tv_income))
        assertEquals("+10.00", row(list, 1, R.id.tv_income))

        Robo.login("13300000215")
        val empty = Robo.start<IncomeListActivity>(Intent(Robo.app, IncomeListActivity::class.java))
        val state = loadState(empty)
        Robo.waitUntil { state.currentCallback == EmptyCallback::class.java }
        // An invite made while the empty view is up shows only after the empty view is clicked,
        // which reloads the list.
        invite("13300000215", "13300000315")
        (state.loadLayout.getChildAt(state.loadLayout.childCount - 1) as View).performClick()
        val rows = Robo.vb<ActivityRefreshBinding>(empty).rvList
        Robo.waitUntil { rows.adapter?.itemCount == 1 }
        assertEquals("+10.00", row(rows, 0, R.id.tv_income))
    }

    @Test
    fun unboundUserBindsInviterThenSeesItOnly() {
        // With no invitees, invite only logs in the inviter and returns its code.
        val code = invite("13300000016")
        Robo.login("13300000116")
        val screen = Robo.start<InviteCodeActivity>(Intent(Robo.app, InviteCodeActivity::class.java))
        val vb = Robo.vb<ActivityInviteCodeBinding>(screen)
        // An unbound user sees only the code field and the submit button. An unknown code gives an
        // error toast and keeps the screen open, while the real code finishes it.
        assertFalse(vb.rl1.isShown || vb.rl2.isShown)
        assertTrue(vb.etInviterCode.isShown && vb.buttonSubmit.isShown)
        vb.etInviterCode.setText("x$code")
        vb.buttonSubmit.performClick()
        Robo.waitUntil { Robo.toast() != null }
        assertEquals("邀请码不存在", Robo.toast())
        assertFalse(screen.isFinishing)
        vb.etInviterCode.setText(code)
        vb.buttonSubmit.performClick()
        Robo.waitUntil { screen.isFinishing }
        assertEquals("绑定成功", Robo.toast())

        // Once bound, the screen shows the inviter's phone and code and hides the input.
        Robo.login("13300000116")
        val bound = Robo.vb<ActivityInviteCodeBinding>(Robo.start(Intent(Robo.app, InviteCodeActivity::class.java)))
        assertTrue(bound.rl1.isShown && bound.rl2.isShown)
        assertFalse(bound.etInviterCode.isShown || bound.buttonSubmit.isShown)
        assertEquals("13300000016", bound.tvBindInviterPhone.text.toString())
        assertEquals(code, bound.tvBindInviterCode.text.toString())
    }
}
