/*
 * Runs the app's start under Robolectric: the launcher's privacy prompt, the splash ad from either
 * ad SDK, and the main screen's bottom navigation. Every scenario goes through launch(), which
 * builds LauncherActivity, answers the prompt and idles the main looper. setUp starts the shared
 * back end and logs out any stored user. The ad SDK flags are static and the database is a
 * singleton, so tearDown resets both; otherwise the next test would inherit them. Time moves only
 * when the main looper's shadow is advanced, which lets the splash wait be checked without
 * sleeping.
 */
package com.ys.autoqsy

import android.graphics.Rect
import android.os.Looper
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.user.model.UserStore
import com.blankj.utilcode.util.SPUtils
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.qq.e.comm.managers.GDTAdSdk
import com.ys.autoqsy.ui.activity.LauncherActivity
import com.ys.autoqsy.ui.activity.MainActivity
import com.ys.autoqsy.ui.fragment.HistoryFragment
import com.ys.autoqsy.ui.fragment.HomePageFragment
import com.ys.autoqsy.ui.fragment.MineFragment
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
import java.time.Duration

/** The start (README: `mvn -B -q test -Dtest=StartTest -Dautoqsy.show=true` prints what the user sees). */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    /**
     * Runs every task already due on the paused main looper; tasks posted with a delay stay queued
     * until time is advanced.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** With -Dautoqsy.show=true: prints the screen (activity or dialog) and the text shown on it. */
    private fun show(screen: Any) {
        if (System.getProperty("autoqsy.show") != "true") return
        // A dialog has its own window, so a DialogFragment is read from its dialog's decor view
        // rather than from the activity's.
        val root = (screen as? DialogFragment)?.dialog?.window?.decorView ?: (screen as android.app.Activity).window.decorView
        // Collects text depth-first, keeping only TextViews that are shown, not blank and at least
        // partly on screen, so hidden text is left out.
        fun texts(v: View): List<String> = (if (v is TextView && v.isShown && v.text.isNotBlank() && v.getGlobalVisibleRect(Rect()))
            listOf(v.text.toString()) else emptyList()) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } } ?: emptyList())
        println("[${screen.javaClass.simpleName}] " + texts(root).joinToString(" | "))
    }

    /** Starts the launcher and answers its privacy prompt: "同意" or "不同意". */
    private fun launch(agree: Boolean): LauncherActivity {
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        idle()
        // The cast fails the test at once if no DialogFragment is registered under that tag.
        val prompt = launcher.supportFragmentManager.findFragmentByTag("WarmPromptDialog") as DialogFragment
        show(launcher); show(prompt)
        // The prompt cannot be dismissed, so one of its two answers is the only way out.
        assertFalse(prompt.isCancelable)
        // The agreement and privacy links are each coloured.
        val links = prompt.requireDialog().findViewById<TextView>(R.id.third_text)!!.text as Spanned
        assertEquals(2, links.getSpans(0, links.length, ForegroundColorSpan::class.java).size)
        // second_text is the agree answer and first_text the refusal.
        prompt.requireDialog().findViewById<View>(if (agree) R.id.second_text else R.id.first_text)!!.performClick()
        idle()
        return launcher
    }

    @Before
    fun setUp() {
        // Reading the lazy server starts it once and sets the base URL properties before the test
        // runs any code.
        TestBackend.server
        UserStore.clearUserInfo()
    }

    @After
    fun tearDown() {
        GDTAdSdk.hasAd = false
        TTAdSdk.hasAd = false
        closeAppDataBase()
    }

    @Test
    fun privacyPromptFirst_disagreeLeaves_agreeWithoutAdOpensMain_navigationSwitchesPages() {
        val refused = launch(agree = false)
        assertTrue(refused.isFinishing)
        // Refusing finishes the launcher without starting any other activity.
        assertNull(shadowOf(refused).nextStartedActivity)

        val launcher = launch(agree = true)
        waitUntil { launcher.isFinishing } // neither GDT nor TT has an ad: no wait for the 5 s timer
        val next = shadowOf(launcher).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)

        // MainActivity is built from the exact intent the launcher started, so it gets the same
        // extras as in the app.
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        // Each triple is a menu item, the page index it must select, and the fragment that must
        // then be the only resumed one. The order visits pages 1, 2 and then 0.
        for ((item, page, fragment) in listOf(Triple(R.id.nav_mine, 1, HistoryFragment::class.java),
                Triple(R.id.nav_vip, 2, MineFragment::class.java), Triple(R.id.nav_hot_video, 0, HomePageFragment::class.java))) {
            main.binding.bottomNavigation.selectedItemId = item
            idle()
            assertEquals(page, main.binding.viewPager.currentItem)
            assertTrue(fragment.isInstance(main.supportFragmentManager.fragments.single { it.isResumed }))
            show(main)
        }
    }

    @Test
    fun splashAd_gdtFirstThenTtFallback_mainAfterTheAd_adSwitchStored() {
        SPUtils.getInstance().put("open_ad_state", 0)
        // The first round has only the GDT SDK holding an ad and the second only TT, so both the
        // first choice and the fallback are covered.
        for ((gdt, tt) in listOf(true to false, false to true)) {
            GDTAdSdk.hasAd = gdt
            TTAdSdk.hasAd = tt
            val launcher = launch(agree = true)
            idle()
            assertEquals(View.VISIBLE, launcher.binding.splashView.visibility)
            assertEquals(1, launcher.binding.splashView.childCount) // the ad's view
            show(launcher)
            // After 4900 ms the launcher is still open. The next 200 ms take the clock to 5100 ms,
            // past the 5 s mark, and only then must it finish.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4900))
            assertFalse(launcher.isFinishing)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)) // the ad is over
            assertTrue(launcher.isFinishing)
            assertEquals(MainActivity::class.java.name, shadowOf(launcher).nextStartedActivity.component!!.className)
        }
        // GetAdOpenStateJob stored the server's IsOpenAdvert (1) over the 0 left before
        waitUntil { SPUtils.getInstance().getInt("open_ad_state") == 1 }
        assertTrue(UserStore.isAdOpen())
    }
}
