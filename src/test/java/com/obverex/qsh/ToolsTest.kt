/*
 * Robolectric tests that drive the app's screens against the server StubServer starts and check
 * what the user sees: the share card's QR code, invite text and saved image, the settings screen,
 * web pages and About, the update prompt, the floating button over the main screen, and two
 * UI-library widgets. Each test builds its screens through Robo helpers or main(), then waits on
 * the main looper for server answers before asserting. Glide and AppUpdateHelper are reset in
 * server() before every test. The update offer the server returns can be changed through the OFFER
 * system property, which done() clears along with every MainActivity that main() built.
 */
package com.obverex.qsh

import android.app.Activity
import android.app.AlertDialog
import android.content.ContentUris
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.os.SystemClock
import android.provider.MediaStore
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.obverex.qsh.common.UserCache
import com.obverex.qsh.databinding.ActivityAboutBinding
import com.obverex.qsh.databinding.ActivityMainBinding
import com.obverex.qsh.databinding.ActivitySettingBinding
import com.obverex.qsh.databinding.ActivityWebviewBinding
import com.obverex.qsh.databinding.FragmentMineBinding
import com.obverex.qsh.databinding.FragmentShareBinding
import com.obverex.qsh.ui.activity.commom.AboutActivity
import com.obverex.qsh.ui.activity.commom.SettingActivity
import com.obverex.qsh.ui.activity.commom.WebViewActivity
import com.obverex.qsh.ui.activity.commom.openUrl
import com.obverex.qsh.ui.activity.main.MainActivity
import com.obverex.qsh.ui.activity.main.ShareActivity
import com.obverex.qsh.ui.adapter.UserImageAdapter
import com.obverex.qsh.ui.databinding.TitleBarLayoutBinding
import com.obverex.qsh.ui.fragment.MineFragment
import com.obverex.qsh.ui.helper.ACTION_REQUEST
import com.obverex.qsh.ui.helper.AppUpdateHelper
import com.obverex.qsh.ui.helper.localSendBroadcastSync
import com.obverex.qsh.ui.tool.image.select.domain.ImageSelectBean
import com.obverex.qsh.ui.utils.SPUtils
import com.obverex.qsh.ui.widget.SearchView
import com.obverex.qsh.ui.widget.TitleBarLayout
import com.obverex.qsh.utils.GlideCatchUtil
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import server.StubServer
import java.io.ByteArrayOutputStream
import java.io.File
import java.time.Duration

/**
 * Share, settings, web pages and About, the update check, the floating service button,
 * then the search view and picked-image list of the UI library.
 */
@RunWith(RobolectricTestRunner::class)
class ToolsTest {
    /**
     * Controllers of each MainActivity built by main(), so done() can destroy them after every
     * test.
     */
    private val mains = mutableListOf<ActivityController<MainActivity>>()

    @Before
    fun server() {
        StubServer.start()
        // Glide and AppUpdateHelper live once per process; this JVM keeps them across tests (with an
        // earlier test's cache folder and MainActivity), where a real process starts fresh.
        Glide.tearDown()
        // Reflection reaches the helper's private state; lastCheckUpdateTime is not reset here,
        // and the forced-prompt test sets it itself to get past the check interval.
        field("activity").set(AppUpdateHelper, null)
        field("isCheckUpdate").set(AppUpdateHelper, false)
    }

    @After
    fun done() {
        // Without this, an offer set by one test would reach the next, which expects the server's
        // default answer of version 1.0.9.
        System.clearProperty(OFFER)
        mains.forEach { it.destroy() }
    }

    /**
     * Callers pass AppUpdateHelper itself as the receiver of get and set, since it is a Kotlin
     * object with one instance.
     */
    private fun field(name: String) = AppUpdateHelper::class.java.getDeclaredField(name).apply { isAccessible = true }

    /**
     * The controller is added to mains before setup(), so done() destroys it even when setup or a
     * later assertion fails.
     */
    private fun main(): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java, Intent(Robo.app, MainActivity::class.java)).also { mains += it }.setup().get()

    // the prompt may come before or after a screen's loading dialog, whichever the server answers first
    private fun prompt(): AlertDialog? = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().lastOrNull()

    /**
     * Reads the drawn title through the bar's binding; the web test also compares titleStr, so
     * both the view and the stored value are checked.
     */
    private fun title(bar: TitleBarLayout) = Robo.vb<TitleBarLayoutBinding>(bar).tvTitle.text.toString()

    /**
     * Only version and status vary; the remark and download URL are fixed in the JSON the server
     * returns.
     */
    private fun offer(versionName: String, status: Int) = System.setProperty(OFFER,
        """{"versionName":"$versionName","updateStatus":$status,"remark":"新版本","downloadUrl":"http://w.app-site.example/app.apk"}""")

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun shareCardDrawsQrAndInviteCodeSharesAndSaves() {
        Robo.login("13200000018")
        val screen = Robo.start<ShareActivity>(Intent(Robo.app, ShareActivity::class.java))
        val vb = Robo.vb<FragmentShareBinding>(screen.supportFragmentManager.fragments.single())
        Robo.waitUntil { vb.ivCode.drawable != null }
        val qr = (vb.ivCode.drawable as BitmapDrawable).bitmap
        // The QR bitmap is built at the image view's measured width, so the two widths match
        // exactly; the code is then decoded back to check its link.
        assertEquals(vb.ivCode.measuredWidth, qr.width)
        val link = read(qr)
        val code = UserCache.userInfoBean.inviteCode
        assertEquals("http://w.app-site.example/share.html?inviteCode=$code", link)
        assertEquals("邀请码：$code", vb.tvCode.text.toString())

        // Both share buttons open a chooser whose title names the target and whose wrapped
        // ACTION_SEND carries the same text: the slogan, the invite-code line and the link, joined
        // by newlines.
        for ((button, sheet) in listOf(vb.tvWx to "分享到微信", vb.tvWxFriend to "分享到朋友圈")) {
            button.performClick()
            val chooser = shadowOf(screen).nextStartedActivity
            assertEquals(sheet, chooser.getCharSequenceExtra(Intent.EXTRA_TITLE))
            val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
            assertEquals(Intent.ACTION_SEND, send.action)
            assertEquals("债务优化，找专业团队\n邀请码：$code\n$link", send.getStringExtra(Intent.EXTRA_TEXT))
        }

        vb.buttonSave.performClick()
        assertEquals("保存成功", Robo.toast())
        val images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        // The query counts every image in the store, so exactly one PNG must have been saved by
        // the click.
        val id = screen.contentResolver.query(images, arrayOf(MediaStore.Images.Media._ID, MediaStore.Images.Media.MIME_TYPE), null, null, null)!!
            .use { assertEquals(1, it.count); it.moveToFirst(); assertEquals("image/png", it.getString(1)); it.getLong(0) }
        val saved = screen.contentResolver.openInputStream(ContentUris.withAppendedId(images, id))!!.use(BitmapFactory::decodeStream)
        // The saved image is the whole card view clCode, not only the QR bitmap, so its size
        // equals the card's while its QR code still decodes to the same link.
        assertEquals(vb.clCode.width to vb.clCode.height, saved.width to saved.height)
        assertEquals(link, read(saved))
    }

    private fun read(code: Bitmap): String {
        // getPixels with stride width fills the array row by row, the layout RGBLuminanceSource
        // expects; HybridBinarizer thresholds it before QRCodeReader decodes.
        val pixels = IntArray(code.width * code.height).also { code.getPixels(it, 0, code.width, 0, 0, code.width, code.height) }
        return QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(code.width, code.height, pixels)))).text
    }

    @Test
    fun settingsShowAndClearCacheStorePushOpenPrivacy() {
        val cache = Glide.getPhotoCacheDir(Robo.app)!!
        // 1536 bytes is 1.5 × 1024, which the screen shows as 1.50KB.
        File(cache, "a.0").writeBytes(ByteArray(1536))
        val screen = Robo.start<SettingActivity>(Intent(Robo.app, SettingActivity::class.java))
        val vb = Robo.vb<ActivitySettingBinding>(screen)
        Robo.waitUntil { vb.tvCache.text.toString() == "1.50KB" }
        vb.rlCleanCache.performClick()
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Both conditions are awaited before the label is read, since the folder empties and the
        // toast appears only after the confirm click returns.
        Robo.waitUntil { cache.listFiles().isNullOrEmpty() && Robo.toast() == "清除成功" }
        assertEquals("0KB", vb.tvCache.text.toString())

        // Push starts checked when key_push has no stored value; one click stores false.
        assertTrue(vb.cbPush.isChecked)
        vb.cbPush.performClick()
        assertFalse(SPUtils.getBoolean("key_push", true))

        vb.rlPrivacyPolicy.performClick()
        val page = shadowOf(screen).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, page.component!!.className)
        assertEquals("http://w.app-site.example/privacy1.html", page.getStringExtra(WebViewActivity.URL))
    }

    @Test
    fun cacheSizeText() {
        val cache = Glide.getPhotoCacheDir(Robo.app)!!
        // Emptied first because the photo cache folder may hold files from another test in this
        // JVM; an empty folder reads 0KB, not 0B.
        cache.listFiles()?.forEach { it.delete() }
        assertEquals("0KB", GlideCatchUtil.getCacheSize())
        File(cache, "a").writeBytes(ByteArray(512))
        // 512 bytes stays in bytes; the next file brings the total to 3 × 1024 × 1024 / 2 =
        // 1,572,864 bytes, 1.5 MB, shown with two decimals.
        assertEquals("512B", GlideCatchUtil.getCacheSize())
        File(cache, "b").writeBytes(ByteArray(3 * 1024 * 1024 / 2 - 512))
        assertEquals("1.50MB", GlideCatchUtil.getCacheSize())
    }

    @Test
    fun webPageLoadsTakesTitlesBackWalksHistoryAndAboutShowsVersion() {
        Robo.login("13200000020")
        val main = main()
        (Robo.vb<ActivityMainBinding>(main).tabLayout.getChildAt(0) as ViewGroup).getChildAt(2).performClick()
        Robo.vb<FragmentMineBinding>(main.supportFragmentManager.fragments.first { it is MineFragment }).rlGuanyu.performClick()
        val aboutScreen = Robo.next<AboutActivity>(main)
        val about = Robo.vb<ActivityAboutBinding>(aboutScreen)
        assertEquals(Robo.app.packageManager.getPackageInfo(Robo.app.packageName, 0).versionName, about.tvVersion.text.toString())
        // Pins the installed version at 1.0.8, older than the 1.0.9 the server offers by default.
        assertEquals("1.0.8", about.tvVersion.text.toString())
        assertEquals("http://w.app-site.example/my.html", shadowOf(about.webView).lastLoadedUrl)

        // openUrl starts a WebViewActivity from the About screen with the given address.
        aboutScreen.openUrl("http://w.app-site.example/a.html")
        val screen = Robo.next<WebViewActivity>(aboutScreen)
        val vb = Robo.vb<ActivityWebviewBinding>(screen)
        val web = shadowOf(vb.webview)
        assertEquals("http://w.app-site.example/a.html", web.lastLoadedUrl)
        // the page engine (absent here) reports each page's title to the chrome client
        web.webChromeClient.onReceivedTitle(vb.webview, "第一页")
        assertEquals("第一页", title(vb.titleView))
        // a link followed inside the view: the engine adds both pages to the history
        web.pushEntryToHistory("http://w.app-site.example/a.html")
        web.pushEntryToHistory("http://w.app-site.example/b.html")
        web.webChromeClient.onReceivedTitle(vb.webview, "第二页")
        assertEquals("第二页", title(vb.titleView))
        assertEquals("第二页", vb.titleView.titleStr)
        // The first back press calls goBack once and keeps the screen open; once there is no
        // history left to go back to, the second press finishes the activity.
        screen.onBackPressed()
        assertEquals(1, web.goBackInvocations)
        assertFalse(screen.isFinishing)
        screen.onBackPressed()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun mainStartOffersUpdateWhoseButtonOpensTheDownload() {
        val main = main()
        // No offer is set, so the server's default 1.0.9 is prompted; this prompt is cancelable,
        // and its positive button opens the APK in a viewer and closes the prompt.
        Robo.waitUntil { prompt() != null }
        val prompt = prompt()!!
        assertEquals("修复已知问题，提升稳定性", shadowOf(prompt).message.toString())
        assertTrue(shadowOf(prompt).isCancelable)
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val download = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, download.action)
        assertEquals("http://w.app-site.example/app-1.0.9.apk", download.dataString)
        assertFalse(prompt.isShowing)
    }

    @Test
    fun forcedPromptStaysBroadcastAsksAgainAfterTheIntervalManualCheckWithNoneToasts() {
        // With status 2 the test expects a forced prompt: no visible negative button, not
        // cancelable, and still shown after the positive click.
        offer("1.0.9", 2)
        val main = main()
        Robo.waitUntil { prompt() != null }
        val forced = prompt()!!
        assertNull(forced.getButton(DialogInterface.BUTTON_NEGATIVE)?.takeIf { it.visibility == View.VISIBLE })
        assertFalse(shadowOf(forced).isCancelable)
        forced.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(forced.isShowing)

        // within the hour after a check the broadcast asks nothing; past it, it asks again
        val shown = ShadowDialog.getShownDialogs().size
        // The check at start-up set lastCheckUpdateTime, so this broadcast within the hour must
        // show no dialog; the sleep and the trivial wait let any posted work run before counting.
        Robo.app.localSendBroadcastSync(ACTION_REQUEST)
        Thread.sleep(500)
        Robo.waitUntil { true }
        assertEquals(shown, ShadowDialog.getShownDialogs().size)
        // Moving the last check to 3,600,001 ms ago puts it 1 ms past the hour, so the same
        // broadcast now shows a new prompt.
        field("lastCheckUpdateTime").set(AppUpdateHelper, System.currentTimeMillis() - 60 * 60 * 1000 - 1)
        Robo.app.localSendBroadcastSync(ACTION_REQUEST)
        Robo.waitUntil { ShadowDialog.getShownDialogs().size > shown }

        // Offering 1.0.8, the installed version, makes a manual check answer with a toast instead
        // of a prompt.
        offer("1.0.8", 1)
        AppUpdateHelper.manualCheckUpdate(main)
        Robo.waitUntil { Robo.toast() == "当前已是最新版本！" }
    }

    @Test
    fun floatingButtonOverMainDragsToTheSideAndTapSendsNothingWithoutWeChat() {
        val main = main()
        // The floating button is found by its tag in the content frame and anchored to the end
        // edge, centred vertically.
        val float = main.findViewById<ViewGroup>(android.R.id.content)!!.findViewWithTag<View>("testFloat")!!
        assertEquals(Gravity.END or Gravity.CENTER_VERTICAL, (float.layoutParams as FrameLayout.LayoutParams).gravity)
        // After a second of settling it rests at translation (0, 200).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(0f to 200f, float.translationX to float.translationY)

        val t = SystemClock.uptimeMillis()
        // All events reuse one down time and event time; only the positions change.
        fun touch(action: Int, x: Float, y: Float) = float.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0))
        touch(MotionEvent.ACTION_DOWN, 20f, 20f)
        touch(MotionEvent.ACTION_MOVE, -40f, -40f)
        touch(MotionEvent.ACTION_MOVE, -80f, -80f)
        // The finger moved from (20, 20) to (-80, -80), a delta of (-100, -100), so translation
        // goes from (0, 200) to (-100, 100).
        assertEquals(-100f to 100f, float.translationX to float.translationY)
        touch(MotionEvent.ACTION_UP, -80f, -80f)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // After release the button slides back to X 0, the end side it is anchored to, while Y
        // keeps the dragged 100.
        assertEquals(0f to 100f, float.translationX to float.translationY)

        // without WeChat installed the SDK reports support level 0, so openWorkKf sends no request
        float.findViewById<View>(R.id.ll_float)!!.performClick()
        assertNull(shadowOf(main).nextStartedActivity)
    }

    @Test
    fun searchViewBackArrowRunsTheSetCallback() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val search = SearchView(host)
        var taps = 0
        search.onLeftClickListener = { taps++ }
        // The back arrow runs only the set callback; the host activity is not finished.
        search.findViewById<View>(com.obverex.qsh.ui.R.id.ivBack).performClick()
        assertEquals(1, taps)
        assertFalse(host.isFinishing)
    }

    @Test
    fun userImageAdapterReportsPickedImagesAsInserted() {
        val adapter = UserImageAdapter()
        // Starts from the adapter's own count and follows insert and remove notices, so the final
        // check holds only when addImage notifies exactly what it changes; two images bring the
        // count to 3, one more than the images added.
        var shown = adapter.itemCount
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { shown += itemCount }
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) { shown -= itemCount }
        })
        adapter.addImage(listOf(ImageSelectBean(), ImageSelectBean()))
        assertEquals(3, adapter.itemCount)
        assertEquals(adapter.itemCount, shown)
    }

    private companion object {
        /**
         * The JVM system property that offer() sets and done() clears.
         */
        const val OFFER = "qsh.stub.latestVersion"
    }
}
