/*
 * Robolectric tests that open MainActivity on one bottom-navigation page through open, tap its
 * views, and check the dialogs shown (found by tag) and the activities started. The Home test
 * walks one user from logged out, through logInWithWeChat, to VIP after payVipOnServer, asserting
 * what each tool and button does at each stage. The Mine test checks the header before and after
 * paying, and every server-fed menu item. started() and dialog() read from whichever main the
 * latest open built.
 */
package com.ys.autoqsy.ui.fragment

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.model2.MineMenu
import app.user.model.UserStore
import com.ys.autoqsy.R
import com.ys.autoqsy.TestBackend
import com.ys.autoqsy.closeAppDataBase
import com.ys.autoqsy.logInWithWeChat
import com.ys.autoqsy.payVipOnServer
import com.ys.autoqsy.ui.activity.MainActivity
import com.ys.autoqsy.ui.activity.SettingActivity
import com.ys.autoqsy.ui.activity.VideoFollowAuthorActivity
import com.ys.autoqsy.ui.activity.VideoRemoveWatermarkActivity
import com.ys.autoqsy.ui.activity.VideoSelectActivity
import com.ys.autoqsy.ui.activity.VipOpenActivity
import com.ys.autoqsy.ui.adapter.HomePageToolsAdapter
import com.ys.autoqsy.ui.dialog.AppShareDialog
import com.ys.autoqsy.ui.dialog.MineMenuDetailsDialog
import com.ys.autoqsy.ui.dialog.PhotoRemoveWatermarkDialog
import com.ys.autoqsy.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The Home and Mine pages of MainActivity, fed by the back-end stand-in. */
@RunWith(RobolectricTestRunner::class)
class MainPagesTest {
    private lateinit var main: MainActivity

    /**
     * Runs the tasks queued on the main looper, so work posted by a click has happened before the
     * next assertion.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Opens MainActivity on the page of the bottom navigation [item]; returns that page's fragment. */
    private fun open(item: Int): Fragment {
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.binding.bottomNavigation.selectedItemId = item
        idle()
        // single() requires exactly one resumed fragment, the page just selected; none or several
        // make it throw.
        return main.supportFragmentManager.fragments.single { it.isResumed }
    }

    private fun RecyclerView.tap(position: Int) {
        // Measures unbounded and lays out at 1080 by 4000 so the list creates view holders.
        // Without a layout, findViewHolderForAdapterPosition gives null and the !! throws, as it
        // also does for -1 or a row outside that area.
        measure(0, 0)
        layout(0, 0, 1080, 4000)
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
    }

    /**
     * nextStartedActivity removes the intent it returns. Each call therefore sees only launches
     * made since the previous call, or null when there were none.
     */
    private fun started(): Intent? = shadowOf(main).nextStartedActivity

    private fun Fragment.dialog(tag: String) = childFragmentManager.findFragmentByTag(tag)

    @Before
    fun setUp() {
        TestBackend.server
        // Every test starts from a cleared UserStore; the first test's login-hint checks depend on
        // it.
        UserStore.clearUserInfo()
    }

    @After
    fun tearDown() = closeAppDataBase()

    @Test
    fun home_bannersFromServer_toolsNeedLoginThenVip_actionsNeedLogin() {
        val home = open(R.id.nav_hot_video) as HomePageFragment
        waitUntil { home.bannerAdapter.realCount > 0 }
        assertEquals(listOf("新手教程"), (0 until home.bannerAdapter.realCount).map { home.bannerAdapter.getData(it).bannerName })
        home.bannerAdapter.viewHolder.itemView.performClick()
        idle()
        val page = home.dialog("MineMenuDetailsDialog") as MineMenuDetailsDialog
        assertEquals(TestBackend.server.baseUrl() + "files/help.html", shadowOf(page.binding.webView).lastLoadedUrl)

        val tools = home.binding.listTools
        val names = (tools.adapter as HomePageToolsAdapter).data.map { it.toolsName }
        assertEquals(7, names.size)
        // not logged in: a tool and an action button only offer login
        tools.tap(0)
        home.binding.btnSecond.performClick()
        idle()
        // Two taps gave two hints: each adds its own LoginHintDialog, so the count is 2, and no
        // activity started.
        assertNull(started())
        assertEquals(2, home.childFragmentManager.fragments.count { it.tag == "LoginHintDialog" })

        logInWithWeChat()
        // Robolectric's grantPermissions makes these two report as granted for the app from here
        // on.
        shadowOf(main.application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        home.binding.btnSecond.performClick()
        assertEquals(VideoRemoveWatermarkActivity::class.java.name, started()!!.component!!.className)
        home.binding.btnFourth.performClick()
        assertEquals(VideoFollowAuthorActivity::class.java.name, started()!!.component!!.className)
        // indexOf gives -1 for a missing name, which makes tap throw at its !!.
        tools.tap(names.indexOf("图片去水印"))
        assertNotNull(home.dialog("PhotoRemoveWatermarkDialog") as? PhotoRemoveWatermarkDialog)
        assertNull(started())
        // Logged in but not VIP: the same first tool now leads to VipOpenActivity.
        tools.tap(0)
        assertEquals(VipOpenActivity::class.java.name, started()!!.component!!.className)

        payVipOnServer()
        // Every tool but the photo one starts VideoSelectActivity with its own name as videoType;
        // started()!! fails if a tap launched nothing.
        for ((i, name) in names.withIndex()) if (name != "图片去水印") {
            tools.tap(i)
            val intent = started()!!
            assertEquals(VideoSelectActivity::class.java.name, intent.component!!.className)
            assertEquals(name, intent.getStringExtra("videoType"))
        }
    }

    @Test
    fun mine_headerFromStoredUserAndVip_menuFromServer_itemsOpenTheirScreens() {
        logInWithWeChat()
        var mine = open(R.id.nav_vip) as MineFragment
        // text() reads through the variable mine, so after mine is reassigned it reads the newer
        // page.
        fun text(id: Int) = mine.requireView().findViewById<TextView>(id)!!.text.toString()
        assertEquals(UserStore.getLoginUser()!!.nickname, text(R.id.tvUserName))
        assertEquals(main.getString(R.string.open_vip), text(R.id.tvVipTitle))

        payVipOnServer()
        // A new MainActivity is built, so the header is drawn again after the payment.
        mine = open(R.id.nav_vip) as MineFragment
        assertEquals("会员特权", text(R.id.tvVipTitle))
        // take(10) keeps the first ten characters of vipTime, or all of a shorter one.
        assertEquals("会员到期时间：" + UserStore.getUserVipInfo()!!.vipTime.take(10), text(R.id.tvUserPresentation))

        waitUntil { mine.menuAdapter.itemCount > 0 }
        val menu = mine.menuAdapter.data.map(MineMenu::url)
        assertEquals(listOf("给个好评", "分享给好友", "使用帮助", "设置"), mine.menuAdapter.data.map(MineMenu::title))
        val rv = mine.requireView().findViewById<RecyclerView>(R.id.rvMenu)!!
        // Items are found by url, so only the help item at index 2 depends on the menu's order.
        rv.tap(menu.indexOf("#haoping"))
        assertEquals("market://details?id=com.ys.autoqsy", started()!!.dataString)
        rv.tap(menu.indexOf("#share"))
        assertNotNull(mine.dialog("AppShareDialog") as? AppShareDialog)
        rv.tap(menu.indexOf("#Setting"))
        assertEquals(SettingActivity::class.java.name, started()!!.component!!.className)
        rv.tap(2)
        val page = mine.dialog("MineMenuDetailsDialog") as MineMenuDetailsDialog
        // Index 2 is 使用帮助 in the titles above; its url must be a page under the server's baseUrl.
        assertEquals(menu[2], shadowOf(page.binding.webView).lastLoadedUrl)
        assertTrue(menu[2].startsWith(TestBackend.server.baseUrl()))
    }
}
