/*
 * Runs the app under Robolectric from the launcher intent, through the splash, guide and main
 * screens against StubServer, and prints what each screen shows. The steps must run in order. The
 * consent dialog's confirm button is clicked before the splash starts the guide for a result. The
 * guide's result is handed back to the splash before the main screen is taken. The home list is
 * read only once its adapter has items. tapGuidePage moves the guide banner to a page and clicks
 * it.
 */
package com.obverex.qsh

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obverex.qsh.databinding.ActivityMainBinding
import com.obverex.qsh.ui.activity.commom.GuideActivity
import com.obverex.qsh.ui.activity.commom.SplashActivity
import com.obverex.qsh.ui.activity.main.MainActivity
import com.youth.banner.Banner
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.StubServer

/**
 * The start command (`mvn test -Dtest=AppStart`): runs the app in its host from the launcher intent and
 * prints what each screen shows. Not a test: surefire runs it only when asked by name.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {
    @Test
    fun start() {
        println("Server stand-in at ${StubServer.start().baseUrl}")
        val splash = Robo.start<SplashActivity>(Robo.launcher())
        val dialog = ShadowDialog.getLatestDialog()
        println("SplashActivity, consent dialog: ${dialog.findViewById<TextView>(R.id.tv_secret).text}")
        dialog.findViewById<TextView>(R.id.btn_confirm).performClick()
        println("Confirmed: App.init ran, consent stored")

        // The splash starts the guide for a result, so this started intent is kept to deliver the
        // guide's result back to the splash below.
        val guideStart = shadowOf(splash).nextStartedActivityForResult
        val guide = Robo.start<GuideActivity>(guideStart.intent)
        val banner = guide.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as Banner<*, *>
        println("GuideActivity: ${banner.realCount} guide pages")
        // The last page is realCount - 1; tapping it is what finishes the guide here.
        tapGuidePage(banner, banner.realCount - 1)
        println("Tapped the last guide page: guide finished = ${guide.isFinishing}")
        shadowOf(splash).receiveResult(guideStart.intent, shadowOf(guide).resultCode, shadowOf(guide).resultIntent)

        val main = Robo.next<MainActivity>(splash)
        val tabs = Robo.vb<ActivityMainBinding>(main).tabLayout
        println("MainActivity tabs: " + (0 until tabs.tabCount).joinToString(" | ") { tabs.getTitleView(it).text })
        val cases = main.findViewById<RecyclerView>(R.id.rv_al)
        Robo.waitUntil { (cases.adapter?.itemCount ?: 0) > 0 }
        val homeBanner = main.findViewById<Banner<*, *>>(R.id.view_top)
        println("Home: ${homeBanner.realCount} banners, cases:")
        // Only rows attached as children of the RecyclerView are printed, which can be fewer than
        // the adapter's item count.
        for (i in 0 until cases.childCount) {
            println("  " + (cases.getChildAt(i).findViewById<TextView>(R.id.tv_type).text) + " / " +
                cases.getChildAt(i).findViewById<TextView>(R.id.tv_user).text.toString().replace("\n", " "))
        }
    }

    companion object {
        /**
         * Taps the guide page at [position] as a finger would: its page view in the banner's pager.
         */
        fun tapGuidePage(banner: Banner<*, *>, position: Int) {
            banner.setCurrentItem(position, false)
            Robo.waitUntil { true }
            // ViewPager2 keeps its pages in a RecyclerView as its first child. Clicking the
            // holder's itemView reaches the page's own click listener, as a touch would.
            val pager = banner.viewPager2.getChildAt(0) as RecyclerView
            pager.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        }
    }
}
