/*
 * Robolectric tests for WeChat login and logout. The first test starts at the Mine page's user
 * name and runs LoginDialog's agreement check and the auth request recorded by WeChatRecorder. It
 * then passes two answers to weChatAnswers with WXEntryActivity and checks UserStore and the
 * header. The second test logs in with logInWithWeChat and confirms logout in SettingActivity.
 * idle() must follow each click whose effect is posted to the main looper.
 */
package com.ys.autoqsy.ui.wxapi

import android.os.Looper
import android.view.View
import android.widget.TextView
import app.user.model.LiveEvents
import app.user.model.UserStore
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.ys.autoqsy.R
import com.ys.autoqsy.TestBackend
import com.ys.autoqsy.WeChatRecorder
import com.ys.autoqsy.base.livedata.SingleLiveEvent
import com.ys.autoqsy.closeAppDataBase
import com.ys.autoqsy.latestToastText
import com.ys.autoqsy.logInWithWeChat
import com.ys.autoqsy.ui.activity.MainActivity
import com.ys.autoqsy.ui.activity.SettingActivity
import com.ys.autoqsy.ui.dialog.LoginDialog
import com.ys.autoqsy.ui.dialog.LoginOutHintDialog
import com.ys.autoqsy.ui.fragment.MineFragment
import com.ys.autoqsy.waitUntil
import com.ys.autoqsy.weChatAnswers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LoginTest {
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Before
    fun setUp() {
        TestBackend.server
        UserStore.clearUserInfo()
        LiveEvents.vipEvent = SingleLiveEvent() // no login result left over from another test
    }

    @After
    fun tearDown() = closeAppDataBase()

    @Test
    fun loginFromMine_refusedUnticked_thenWeChatCodeStoresUserAndToken() {
        // Made before the activity; the requests the app sends are read back from wx.sent.
        val wx = WeChatRecorder()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.binding.bottomNavigation.selectedItemId = R.id.nav_vip
        idle()
        val mine = main.supportFragmentManager.fragments.filterIsInstance<MineFragment>().single()
        val name = mine.requireView().findViewById<TextView>(R.id.tvUserName)!!
        name.performClick()
        idle()
        val dialog = mine.childFragmentManager.findFragmentByTag("LoginDialog") as LoginDialog
        // The checkbox is still unticked, so this tap gives the agreement toast and sends nothing.
        dialog.binding.contentLayout.performClick()
        assertEquals(main.getString(R.string.agree_agreement_first), latestToastText())
        assertTrue(wx.sent.isEmpty())

        dialog.binding.checkBox.performClick()
        dialog.binding.contentLayout.performClick()
        // single() fails unless exactly one request went out after the checkbox was ticked.
        val req = wx.sent.single() as SendAuth.Req
        assertEquals("snsapi_userinfo", req.scope)
        // Both answers copy the request's state and transaction, so they match the request just
        // sent. The denied one leaves the token empty and its activity finishing.
        val denied = weChatAnswers(WXEntryActivity::class.java, "wxapi.WXEntryActivity",
            SendAuth.Resp().apply { errCode = BaseResp.ErrCode.ERR_AUTH_DENIED; state = req.state; transaction = req.transaction })
        idle()
        assertTrue(denied.isFinishing)
        assertEquals("", UserStore.getUserToken())
        weChatAnswers(WXEntryActivity::class.java, "wxapi.WXEntryActivity",
            SendAuth.Resp().apply { code = "code-login"; state = req.state; transaction = req.transaction })
        // The dialog leaving is the sign that the login answer has been handled.
        waitUntil { !dialog.isAdded }

        assertEquals(main.getString(R.string.login_success), latestToastText())
        val user = UserStore.getLoginUser()!!
        assertTrue(user.nickname.startsWith("微信用户"))
        assertEquals(user.nickname, name.text.toString())
        assertTrue(UserStore.getUserToken().isNotEmpty())
        // GetInfo answered the stored token with this user: the server knows it
        assertEquals(user.nickname, UserStore.getUserVipInfo()!!.nickname)
        assertEquals(0, UserStore.getUserVipInfo()!!.isVip)
    }

    @Test
    fun logoutInSettings_confirmClearsUserVipAndToken() {
        logInWithWeChat()
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        settings.findViewById<View>(R.id.logoutButton)!!.performClick()
        idle()
        val hint = settings.supportFragmentManager.findFragmentByTag("LoginOutHintDialog") as LoginOutHintDialog
        assertEquals(settings.getString(R.string.activity_setting_tv_login_out), hint.binding.messageText.text.toString())
        // Confirming finishes SettingActivity; user, VIP info and token are checked only after
        // idle.
        hint.binding.confirmButton.performClick()
        idle()
        assertTrue(settings.isFinishing)
        assertNull(UserStore.getLoginUser())
        assertNull(UserStore.getUserVipInfo())
        assertEquals("", UserStore.getUserToken())
    }
}
