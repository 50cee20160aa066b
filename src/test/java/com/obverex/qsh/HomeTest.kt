/*
 * Robolectric tests that drive the home tab, case detail, case share list and customer service
 * screens against StubServer, which is started before each test. A final test exercises
 * RefreshHelper directly by feeding ApiProcess states to its observer. The private helpers read
 * the next started intent, reach private fields by reflection, and lay a RecyclerView out before
 * fetching a row so its view holder exists. Many checks poll with Robo.waitUntil because a load
 * finishes after the click that starts it.
 */
package com.obverex.qsh

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.kingja.loadsir.callback.SuccessCallback
import com.kingja.loadsir.core.LoadService
import com.lxj.xpopup.core.ImageViewerPopupView
import com.obverex.qsh.api.core.ApiProcess
import com.obverex.qsh.api.core.enums.ApiCode
import com.obverex.qsh.bean.HomeCaseBean
import com.obverex.qsh.databinding.ActivityCaseDetailBinding
import com.obverex.qsh.databinding.ActivityCustomerServiceBinding
import com.obverex.qsh.databinding.ActivityRefreshBinding
import com.obverex.qsh.databinding.DialogWeComBinding
import com.obverex.qsh.databinding.FragmentHomeBinding
import com.obverex.qsh.ui.activity.commom.LoginActivity
import com.obverex.qsh.ui.activity.main.CaseDetailActivity
import com.obverex.qsh.ui.activity.main.CaseProgressActivity
import com.obverex.qsh.ui.activity.main.CaseShareActivity
import com.obverex.qsh.ui.activity.main.CaseShareAdapter
import com.obverex.qsh.ui.activity.main.CustomerServiceActivity
import com.obverex.qsh.ui.activity.main.MainActivity
import com.obverex.qsh.ui.activity.main.SchemeSubmitActivity
import com.obverex.qsh.ui.dialog.WeComDialog
import com.obverex.qsh.ui.fragment.HomeCaseAdapter
import com.obverex.qsh.ui.fragment.HomeFragment
import com.obverex.qsh.ui.helper.RefreshHelper
import com.obverex.qsh.ui.helper.loadsir.EmptyCallback
import com.obverex.qsh.ui.helper.loadsir.ErrorCallback
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.StubServer

/**
 * Home, case detail, case share and customer service against the server stand-in, then
 * RefreshHelper's rules.
 */
@RunWith(RobolectricTestRunner::class)
class HomeTest {
    @Before
    fun server() {
        StubServer.start()
    }

    /**
     * Each call takes the next started activity, which must be a dial intent, and returns its data
     * URI. Started intents are consumed one per call, so calls must follow the clicks in the same
     * order.
     */
    private fun dialed(from: Activity): String =
        shadowOf(from).nextStartedActivity.let { assertEquals(Intent.ACTION_DIAL, it.action); it.data.toString() }

    private fun opened(from: Activity): String = shadowOf(from).nextStartedActivity.component!!.className

    /**
     * getDeclaredField looks only at the host's own class, not its superclasses, so a field
     * declared in a base class would throw NoSuchFieldException.
     */
    private fun field(host: Any, name: String): Any? =
        host.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(host)

    private fun row(list: RecyclerView, index: Int): View {
        // A fixed 1000 by 4000 measure and layout makes the list bind its first rows. Without it,
        // findViewHolderForAdapterPosition returns null and the !! throws.
        list.measure(0, 0); list.layout(0, 0, 1000, 4000)
        return list.findViewHolderForAdapterPosition(index)!!.itemView
    }

    /**
     * Reads SmartRefreshLayout's private mFooterNoMoreData flag by reflection to tell whether the
     * footer is in its no-more-data state.
     */
    private fun noMoreData(layout: SmartRefreshLayout): Boolean =
        SmartRefreshLayout::class.java.getDeclaredField("mFooterNoMoreData").apply { isAccessible = true }.getBoolean(layout)

    @Test
    fun homeShowsBannerAndCasesAndItsButtonsWork() {
        val main = Robo.start<MainActivity>(Intent(Robo.app, MainActivity::class.java))
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        val vb = Robo.vb<FragmentHomeBinding>(home)
        // Waits until the fragment's mCaseConfig field is non-null, so the banner and list
        // assertions below run on loaded data.
        Robo.waitUntil { field(home, "mCaseConfig") != null }
        // The expected numbers come from StubServer's home data: 2 banners, a grid of 2 columns
        // and 4 cases.
        assertEquals(2, vb.viewTop.realCount)
        assertEquals(2, (vb.rvAl.layoutManager as GridLayoutManager).spanCount)
        assertEquals(4, vb.rvAl.adapter!!.itemCount)
        assertEquals("张先生\n个体经营", row(vb.rvAl, 0).findViewById<TextView>(R.id.tv_user).text.toString())

        // Each click is checked right after it, because dialed consumes one started intent per
        // call.
        vb.tv400.performClick()
        assertEquals("tel:4001234567", dialed(main))
        vb.tv1v1.performClick()
        assertEquals("tel:13912345678", dialed(main))
        vb.llProgress.performClick()
        assertEquals(CaseProgressActivity::class.java.name, opened(main))

        vb.tvWecom.performClick()
        // The WeCom dialog is found as a direct child of the activity's content view, not through
        // the platform Dialog shadow.
        val dialog = main.findViewById<ViewGroup>(android.R.id.content).let { c ->
            (0 until c.childCount).map { c.getChildAt(it) }.filterIsInstance<WeComDialog>().single()
        }
        assertTrue(dialog.isShow)
        val dvb = Robo.vb<DialogWeComBinding>(dialog)
        dvb.buttonCallKf.performClick()
        assertEquals("tel:4001234567", dialed(main))
        dvb.buttonSave.performClick()
        assertEquals("保存成功", Robo.toast())
        // insertStatements records inserts made on the shadow content resolver. Saving is expected
        // to add one MediaStore image row whose display name starts with debtOptim_, and the wait
        // allows that insert to land after the toast.
        val inserts = shadowOf(main.contentResolver).insertStatements
        Robo.waitUntil { inserts.isNotEmpty() }
        assertTrue(inserts.single().contentValues.getAsString(MediaStore.Images.Media.DISPLAY_NAME).startsWith("debtOptim_"))
        dvb.ivClose.performClick()
        assertFalse(dialog.isShow)

        // pull to refresh loads the list again
        val adapter = field(home, "mHomeCaseAdapter") as HomeCaseAdapter
        // The adapter is cleared first, so a count of 4 can only come from the reload.
        adapter.clear()
        Robo.pull(vb.refreshLayout, refresh = true)
        Robo.waitUntil { adapter.itemCount == 4 }

        // the error view's retry loads again (`home` never fails at the stand-in, so the view is put up here)
        val loadService = field(home, "mLoadService") as LoadService<*>
        adapter.clear()
        // The error view is shown by hand and is the last child of loadLayout. Clicking it should
        // reload the list and return the state to SuccessCallback.
        loadService.showCallback(ErrorCallback::class.java)
        loadService.loadLayout.getChildAt(loadService.loadLayout.childCount - 1).performClick()
        Robo.waitUntil { adapter.itemCount == 4 && loadService.currentCallback == SuccessCallback::class.java }

        // the main button asks for login first
        vb.buttonGet.performClick()
        assertEquals(LoginActivity::class.java.name, opened(main))
        Robo.login("13500000001")
        vb.buttonGet.performClick()
        assertEquals(SchemeSubmitActivity::class.java.name, opened(main))
    }

    @Test
    fun caseDetailFromHomeShowsUserRowsAndOpensTheTappedImage() {
        val main = Robo.start<MainActivity>(Intent(Robo.app, MainActivity::class.java))
        val vb = Robo.vb<FragmentHomeBinding>(main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single())
        // Waits for at least two items, because row index 1 is opened.
        Robo.waitUntil { (vb.rvAl.adapter?.itemCount ?: 0) > 1 }
        row(vb.rvAl, 1).performClick()
        val detail = Robo.next<CaseDetailActivity>(main)
        val dvb = Robo.vb<ActivityCaseDetailBinding>(detail)
        // A case with user fields shows the llTitle block and hides the single tvTitle; the share
        // case in the next test shows the reverse.
        assertEquals(listOf("李女士", "企业职员", "网贷", "欠款:42000", "停息挂账，延期12个月"),
            listOf(dvb.tvTitle1, dvb.tvTitle2, dvb.tvContent1, dvb.tvContent2, dvb.tvSolution).map { it.text.toString() })
        assertEquals(View.VISIBLE, dvb.llTitle.visibility)
        assertEquals(View.GONE, dvb.tvTitle.visibility)
        assertEquals(2, dvb.llImage.childCount)
        // Clicking the second image opens an ImageViewerPopupView at position 1, the index of the
        // image tapped.
        dvb.llImage.getChildAt(1).performClick()
        val viewer = detail.findViewById<ViewGroup>(android.R.id.content).let { c ->
            (0 until c.childCount).map { c.getChildAt(it) }.filterIsInstance<ImageViewerPopupView>().single()
        }
        assertEquals(1, viewer.position)
    }

    @Test
    fun caseSharePagesAndOpensDetail() {
        val screen = Robo.start<CaseShareActivity>(Intent(Robo.app, CaseShareActivity::class.java))
        val vb = Robo.vb<ActivityRefreshBinding>(screen)
        val helper = field(screen, "mRefreshHelper") as RefreshHelper<*>
        val adapter = vb.rvList.adapter!!
        // StubServer answers with 10 rows, then 2. The first load-more reaches 12 rows and page 2.
        // The next load-more adds nothing, sets the no-more-data footer and leaves the page at 2.
        Robo.waitUntil { adapter.itemCount == 10 }
        Robo.pull(vb.refreshLayout, refresh = false)
        Robo.waitUntil { adapter.itemCount == 12 }
        assertEquals(2, helper.page)
        Robo.pull(vb.refreshLayout, refresh = false)
        Robo.waitUntil { noMoreData(vb.refreshLayout) }
        assertEquals(2, helper.page)
        assertEquals(12, adapter.itemCount)
        // A refresh goes back to page 1 with 10 rows and clears the no-more-data state.
        Robo.pull(vb.refreshLayout, refresh = true)
        Robo.waitUntil { adapter.itemCount == 10 }
        assertEquals(1, helper.page)
        assertFalse(noMoreData(vb.refreshLayout))

        row(vb.rvList, 0).performClick()
        val dvb = Robo.vb<ActivityCaseDetailBinding>(Robo.next<CaseDetailActivity>(screen))
        assertEquals("信用卡逾期协商成功", dvb.tvTitle.text.toString())
        assertEquals("通过与银行协商，分60期还款，免除部分利息。", dvb.tvContent.text.toString())
        assertEquals(View.GONE, dvb.llTitle.visibility)
        assertEquals(View.VISIBLE, dvb.tvTitle.visibility)
    }

    @Test
    fun refreshHelperShowsEmptyAndErrorAndRetriesFromFirstPage() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val list = RecyclerView(activity)
        activity.setContentView(FrameLayout(activity).apply { addView(list) })
        val adapter = CaseShareAdapter()
        val pages = mutableListOf<Int>()
        lateinit var helper: RefreshHelper<HomeCaseBean>
        // helper is lateinit because the listener reads helper.page. Each load request appends the
        // page it asks for, so pages records the order of requests.
        helper = RefreshHelper(recyclerView = list, mBaseRecyclerAdapter = adapter, listener = { pages += helper.page })
        val state = helper.mLoadService!!
        val observer = helper.handApiObserver()
        // answer replays one request's sequence of observer calls: an ApiProcess with default
        // arguments, then SUCCESS carrying the list, then COMPLETE.
        fun answer(list: List<HomeCaseBean>?) {
            observer.onChanged(ApiProcess())
            observer.onChanged(ApiProcess(ApiCode.SUCCESS, data = list))
            observer.onChanged(ApiProcess(ApiCode.COMPLETE))
        }

        helper.onRefresh()
        // An empty first page shows EmptyCallback, and an ERROR afterwards switches to
        // ErrorCallback.
        answer(emptyList())
        assertEquals(EmptyCallback::class.java, state.currentCallback)
        observer.onChanged(ApiProcess(ApiCode.ERROR, throwable = java.io.IOException("reset")))
        assertEquals(ErrorCallback::class.java, state.currentCallback)
        // Clicking the error view retries page 1, and the load-more after it asks for page 2. The
        // pages list is therefore [1, 1, 2]: refresh, retry, load-more.
        state.loadLayout.getChildAt(state.loadLayout.childCount - 1).performClick()
        helper.onLoadMore()
        assertEquals(listOf(1, 1, 2), pages)
        answer(listOf(HomeCaseBean(id = "a")))
        assertEquals(SuccessCallback::class.java, state.currentCallback)
        assertEquals(1, adapter.itemCount)
        // a failed load-more keeps what is shown and asks for the same page next
        helper.onLoadMore()
        observer.onChanged(ApiProcess(ApiCode.ERROR, throwable = java.io.IOException("reset")))
        assertEquals(SuccessCallback::class.java, state.currentCallback)
        assertEquals(1, adapter.itemCount)
        helper.onLoadMore()
        assertEquals(listOf(1, 1, 2, 3, 3), pages)
    }

    @Test
    fun customerServiceCopiesAndDials() {
        val screen = Robo.start<CustomerServiceActivity>(Intent(Robo.app, CustomerServiceActivity::class.java))
        val vb = Robo.vb<ActivityCustomerServiceBinding>(screen)
        // Waits until tvWecom is filled from the server before checking the three rows.
        Robo.waitUntil { vb.tvWecom.length() > 0 }
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.VISIBLE), listOf(vb.llWecom, vb.ll400, vb.ll1v1).map { it.visibility })
        vb.tvWecomCopy.performClick()
        // The copy click is checked through the system ClipboardManager's primary clip.
        val clip = (screen.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals("qsh-kefu", clip.getItemAt(0).text.toString())
        vb.tv400Call.performClick()
        assertEquals("tel:4001234567", dialed(screen))
        vb.tv1v1Call.performClick()
        assertEquals("tel:13912345678", dialed(screen))
    }
}
