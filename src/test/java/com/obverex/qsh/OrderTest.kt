/*
 * Robolectric tests of the plan submission screen, the case progress timeline and the consultation
 * list. They drive real screens and the api client against StubServer, which the @Before method
 * starts for every test. The order helper creates orders straight through api, so a screen opens
 * on known data. Robo supplies login, main-looper waiting and access to each screen's view
 * binding. Each screen test follows the same order: log in or not, seed orders, start the
 * activity, wait until the adapter holds the expected count, then read rows by adapter position.
 * Two tests exercise adapters alone, with no server call.
 */
package com.obverex.qsh

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.kingja.loadsir.core.LoadLayout
import com.obverex.qsh.api.api
import com.obverex.qsh.api.core.toData
import com.obverex.qsh.bean.CaseOrderBean
import com.obverex.qsh.bean.GetConfig
import com.obverex.qsh.bean.ProcessType
import com.obverex.qsh.databinding.ActivityMyConsultationBinding
import com.obverex.qsh.databinding.ActivitySchemeSubmitBinding
import com.obverex.qsh.databinding.FragmentCaseProgressBinding
import com.obverex.qsh.databinding.ItemCaseProgressBinding
import com.obverex.qsh.databinding.ItemMyConsultationBinding
import com.obverex.qsh.ui.activity.commom.LoginActivity
import com.obverex.qsh.ui.activity.main.CaseProgressActivity
import com.obverex.qsh.ui.activity.main.MyConsultationActivity
import com.obverex.qsh.ui.activity.main.SchemeSubmitActivity
import com.obverex.qsh.ui.activity.main.SchemeSubmitCheckAdapter
import com.obverex.qsh.ui.dialog.SchemeResultDialog
import com.obverex.qsh.ui.fragment.CaseProgressFragment
import com.obverex.qsh.ui.fragment.MyConsultationAdapter
import com.obverex.qsh.ui.helper.loadsir.EmptyCallback
import com.obverex.qsh.ui.helper.loadsir.ErrorCallback
import com.kingja.loadsir.callback.SuccessCallback
import kotlinx.coroutines.runBlocking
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
 * Applying for a plan, case progress and my consultations, against the server stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class OrderTest {
    @Before
    fun server() {
        // Started before each test because the screens, Robo.login and the order helper all reach
        // the server through api.
        StubServer.start()
    }

    /**
     * Creates an order for the logged-in user with loan type id "2", platform "某平台", the given
     * amount and name "张三", blocking until the server answers; toData throws on an error result,
     * and the !! fails on null data, so a failed setup stops the test here.
     */
    private fun order(amount: String) = runBlocking { api.orderCreate("2", "某平台", amount, "张三", "").toData()!! }

    /**
     * The !! fails the test if no holder is laid out at that position, so call this only after
     * waitUntil has seen the expected adapter count.
     */
    private fun row(rv: RecyclerView, position: Int): View = rv.findViewHolderForAdapterPosition(position)!!.itemView

    /**
     * Logged-out path end to end. The four loan types load, and a tap on row 1 moves the single
     * choice to 网贷. The filled form is submitted and the login screen opens for a result. An OK
     * result after a real login goes on to create the order and show SchemeResultDialog with its
     * type, amount and plan text.
     */
    @Test
    fun submitAfterLoginShowsThePlanOfTheNewOrder() {
        val screen = Robo.start<SchemeSubmitActivity>(Intent(Robo.app, SchemeSubmitActivity::class.java))
        val vb = Robo.vb<ActivitySchemeSubmitBinding>(screen)
        // The loan type list is filled from the server, so a count of four means the config call
        // has answered and rows exist for row().
        Robo.waitUntil { (vb.rvLoanType.adapter?.itemCount ?: 0) == 4 }
        // the keyboard helper reports no keyboard: the input bar stays hidden
        assertEquals(View.GONE, vb.llInput.root.visibility)
        val adapter = vb.rvLoanType.adapter as SchemeSubmitCheckAdapter
        // Before any tap the first item is the checked one.
        assertEquals("信用卡", adapter.check.name)
        row(vb.rvLoanType, 1).findViewById<RadioButton>(R.id.rb_type)!!.performClick()
        // A condition that holds at once makes waitUntil idle the main looper for one 10 ms step,
        // so the click's adapter update and relayout run before rows are read.
        Robo.waitUntil { true }
        assertEquals(listOf("网贷"), adapter.getDatas().filter { it.check }.map { it.name })
        // The data and the bound RadioButtons must agree: row 0 unchecked, row 1 checked.
        assertEquals(listOf(false, true), (0..1).map { row(vb.rvLoanType, it).findViewById<RadioButton>(R.id.rb_type)!!.isChecked })
        vb.etPlatformName.setText("某平台")
        vb.etAmount.setText("120000")
        vb.etUsername.setText("张三")
        vb.buttonSubmit.performClick()
        // checkLogin: log in on the login screen, whose OK result goes on with the order
        val login = shadowOf(screen).nextStartedActivityForResult
        assertEquals(LoginActivity::class.java.name, login.intent.component!!.className)
        // The token is saved before the result is delivered, so the order call that follows the OK
        // result runs as a logged-in user.
        Robo.login("13400000001")
        shadowOf(screen).receiveResult(login.intent, Activity.RESULT_OK, null)
        Robo.waitUntil { ShadowDialog.getLatestDialog() is SchemeResultDialog }
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("贷款类型：网贷", dialog.findViewById<TextView>(R.id.tv_loan_type)!!.text.toString())
        // The amount typed as "120000" is shown with two decimals, "120000.00".
        assertEquals("金额：120000.00", dialog.findViewById<TextView>(R.id.tv_amount)!!.text.toString())
        // Only the first line of the plan text is compared, so the lines after the newline may
        // vary.
        assertTrue(dialog.findViewById<TextView>(R.id.tv_plan)!!.text.startsWith("网贷欠款120000.00元，建议协商分36期还款\n"))
        dialog.findViewById<View>(R.id.tv_confirm)!!.performClick()
        assertFalse(dialog.isShowing)
    }

    /**
     * Submit is blocked unless platform name, amount and user name are all non-empty. A blocked
     * click starts nothing. The click that passes the gate reaches the login check and starts
     * LoginActivity, since nobody is logged in.
     */
    @Test
    fun submitNeedsThreeFieldsThenLogin() {
        val screen = Robo.start<SchemeSubmitActivity>(Intent(Robo.app, SchemeSubmitActivity::class.java))
        val vb = Robo.vb<ActivitySchemeSubmitBinding>(screen)
        Robo.waitUntil { (vb.rvLoanType.adapter?.itemCount ?: 0) == 4 }
        vb.etPlatformName.setText("某平台")
        vb.etAmount.setText("100")
        vb.etLeave.setText("留言")
        vb.buttonSubmit.performClick()
        // The name is missing, so nothing starts even though a leave message is filled.
        assertNull(shadowOf(screen).nextStartedActivity)
        vb.etUsername.setText("张三")
        vb.etLeave.setText("")
        vb.buttonSubmit.performClick()
        // past the gate (the leave text is not needed): checkLogin opens the login screen
        assertEquals(LoginActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        // nextStartedActivity was consumed by the check above, so null after this click means
        // clearing the amount closed the gate again.
        vb.etAmount.setText("")
        vb.buttonSubmit.performClick()
        assertNull(shadowOf(screen).nextStartedActivity)
    }

    /**
     * With the adapter alone, a click at position 2 clears the item checked at 0 and checks item
     * 2. check then returns that item, whose id is "3".
     */
    @Test
    fun singleChoiceChecksOnlyTheTappedItem() {
        val adapter = SchemeSubmitCheckAdapter()
        adapter.setDatas(listOf(GetConfig("1", "a", true), GetConfig("2", "b"), GetConfig("3", "c")))
        adapter.subOnClickAdapter(View(Robo.app), 2)
        assertEquals(listOf(false, false, true), adapter.getDatas().map { it.check })
        assertEquals("3", adapter.check.id)
    }

    /**
     * The progress screen shows the steps of the user's latest order as four rows. After the order
     * is cancelled and the list is pulled to refresh, it shows three rows ending in 已取消.
     */
    @Test
    fun progressTimelineFromTheLastOrder() {
        Robo.login("13400000002")
        val last = order("5000")
        val screen = Robo.start<CaseProgressActivity>(Intent(Robo.app, CaseProgressActivity::class.java))
        val fragment = screen.supportFragmentManager.fragments.first { it is CaseProgressFragment }
        val vb = Robo.vb<FragmentCaseProgressBinding>(fragment)
        Robo.waitUntil { vb.rvProgress.adapter!!.itemCount == 4 }
        val rows = (0..3).map { ItemCaseProgressBinding.bind(row(vb.rvProgress, it)) }
        assertEquals(listOf("提交意向", "资料提交", "方案处理", "处理完成"), rows.map { it.tvTitle.text.toString() })
        // viewLine1 is hidden only on the first row and viewLine2 only on the last, so the
        // connecting line stops at both ends of the timeline.
        assertEquals(listOf(View.GONE, View.VISIBLE, View.VISIBLE, View.VISIBLE), rows.map { it.viewLine1.visibility })
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.VISIBLE, View.GONE), rows.map { it.viewLine2.visibility })
        // status 3 done, 2 in progress, 1 not started
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.INVISIBLE, View.INVISIBLE), rows.map { it.ivStatus.visibility })
        // The in-progress step in row 2 uses main_color, and the not-started step in row 3 uses
        // text_hint_color.
        assertEquals(Robo.app.getColor(R.color.main_color), rows[2].tvTitle.currentTextColor)
        assertEquals(Robo.app.getColor(R.color.text_hint_color), rows[3].tvTitle.currentTextColor)
        // Each row's step icon must come from the expected mipmap resource; Robolectric records
        // the resource id a drawable was created from.
        assertEquals(listOf(R.mipmap.lcyellow2, R.mipmap.lcyellow1, R.mipmap.lcyellow3, R.mipmap.lcgrey04),
            rows.map { shadowOf(it.ivStep.drawable).createdFromResId })
        // The order is cancelled directly through api, so only the pull-to-refresh below lets the
        // fragment see the change.
        runBlocking { api.orderCancel(last.id).toData() }
        Robo.pull(vb.refreshLayout)
        // The cancelled order shows three steps, and row 2 is now the last one.
        Robo.waitUntil { vb.rvProgress.adapter!!.itemCount == 3 }
        val cancel = ItemCaseProgressBinding.bind(row(vb.rvProgress, 2))
        assertEquals("已取消", cancel.tvTitle.text.toString())
        // Row 2 is now the last row, so its lower line is hidden.
        assertEquals(View.GONE, cancel.viewLine2.visibility)
        assertEquals(R.mipmap.lcyellow4, shadowOf(cancel.ivStep.drawable).createdFromResId)
    }

    /**
     * Logged out, the fragment's LoadLayout switches to ErrorCallback and toasts "请先登录". After a
     * login and a new order, tapping the error view reloads it to SuccessCallback with four rows.
     */
    @Test
    fun progressShowsErrorWhenLoggedOutAndItsRetryReloads() {
        val screen = Robo.start<CaseProgressActivity>(Intent(Robo.app, CaseProgressActivity::class.java))
        val fragment = screen.supportFragmentManager.fragments.first { it is CaseProgressFragment }
        // The fragment's root view is the LoadLayout, whose currentCallback tells which state view
        // is showing.
        val load = fragment.requireView() as LoadLayout
        Robo.waitUntil { load.currentCallback == ErrorCallback::class.java }
        assertEquals("请先登录", Robo.toast())
        Robo.login("13400000004")
        order("300000")
        // The error view is taken as the LoadLayout's last child. Clicking it reloads with the
        // session that now holds a token.
        load.getChildAt(load.childCount - 1).performClick()
        val vb = Robo.vb<FragmentCaseProgressBinding>(fragment)
        Robo.waitUntil { load.currentCallback == SuccessCallback::class.java && vb.rvProgress.adapter!!.itemCount == 4 }
    }

    /**
     * readResId maps a step type and a done flag to an icon. "handle" gives the yellow icon when
     * true and the grey one when false. "cancel" with false gives lcgrey04. "Handle" does not
     * match exactly and gets lcyellow4, so the match is case-sensitive.
     */
    @Test
    fun processTypeIconsAndFallback() {
        assertEquals(R.mipmap.lcyellow3, ProcessType.readResId("handle", true))
        assertEquals(R.mipmap.lcgrey03, ProcessType.readResId("handle", false))
        assertEquals(R.mipmap.lcgrey04, ProcessType.readResId("cancel", false))
        assertEquals(R.mipmap.lcyellow4, ProcessType.readResId("Handle", true))
    }

    /**
     * Two in-progress orders are listed newest first, 200.00 then 100.00. Cancelling the first row
     * needs the AlertDialog's positive button. The list then reloads with one row, and the tab at
     * index 2 lists the cancelled 200.00 order.
     */
    @Test
    fun cancelAnInProgressOrderAfterConfirm() {
        Robo.login("13400000003")
        order("100")
        order("200")
        val screen = Robo.start<MyConsultationActivity>(Intent(Robo.app, MyConsultationActivity::class.java))
        // The activity's content is its first fragment, whose vb holds the title bar, tabs and
        // list.
        val vb = Robo.vb<ActivityMyConsultationBinding>(screen.supportFragmentManager.fragments[0])
        assertEquals(View.VISIBLE, vb.titleBar.findViewById<View>(R.id.ivBack)!!.visibility)
        Robo.waitUntil { vb.rvList.adapter!!.itemCount == 2 }
        val first = ItemMyConsultationBinding.bind(row(vb.rvList, 0))
        assertEquals("200.00", first.tv2.text.toString())
        first.buttonCancel.performClick()
        val confirm = ShadowDialog.getLatestDialog() as AlertDialog
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        Robo.waitUntil { vb.rvList.adapter!!.itemCount == 1 }
        assertEquals("100.00", ItemMyConsultationBinding.bind(row(vb.rvList, 0)).tv2.text.toString())
        vb.tabLayout.getTabAt(2)!!.select()
        // Switching tabs reloads the list, so the test waits on the adapter's data and not on a
        // row count.
        Robo.waitUntil { (vb.rvList.adapter as MyConsultationAdapter).getDatas().map { it.amount } == listOf("200.00") }

        // MineFragment's "completed" row opens the second tab
        val done = Robo.start<MyConsultationActivity>(Intent(Robo.app, MyConsultationActivity::class.java).putExtra("index", 1))
        val dvb = Robo.vb<ActivityMyConsultationBinding>(done.supportFragmentManager.fragments[0])
        assertEquals(1, dvb.tabLayout.selectedTabPosition)
        // The refresh layout's parent is the LoadLayout that wraps it.
        Robo.waitUntil { (dvb.refreshLayout.parent as LoadLayout).currentCallback == EmptyCallback::class.java }
    }

    /**
     * Each orderStatus value is bound into a fresh holder. "1" gives status_cancel and "100" gives
     * status_complete, both with the cancel button hidden. "10" and "5" give status_in with the
     * cancel button visible.
     */
    @Test
    fun consultationRowsByStatus() {
        val adapter = MyConsultationAdapter()
        val parent = FrameLayout(Robo.app)
        val shown = listOf("1", "100", "10", "5").map { status ->
            val holder = adapter.onCreateViewHolder(parent, 0)
            // setDatas runs before each bind so position 0 holds the order with this status.
            adapter.setDatas(listOf(CaseOrderBean(orderStatus = status)))
            adapter.onBindViewHolder(holder, 0)
            val vb = holder.vb as ItemMyConsultationBinding
            vb.buttonCancel.visibility to shadowOf(vb.tv5.background).createdFromResId
        }
        assertEquals(listOf(View.GONE to R.drawable.status_cancel, View.GONE to R.drawable.status_complete,
            View.VISIBLE to R.drawable.status_in, View.VISIBLE to R.drawable.status_in), shown)
    }
}
