/*
 * A Robolectric test of AppShareDialog's WeChat and QQ targets, hosted in a plain
 * AppCompatActivity. With WeChatRecorder reporting WeChat missing and no QQ package, each tap only
 * toasts. Marking WeChat installed makes the session and timeline taps send SendMessageToWX
 * requests, recorded in tap order. Installing the QQ package makes the QQ tap start an intent for
 * result whose Uri carries the share link and app name.
 */
package com.ys.autoqsy.ui.dialog

import android.content.pm.PackageInfo
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.ys.autoqsy.R
import com.ys.autoqsy.WeChatRecorder
import com.ys.autoqsy.latestToastText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppShareDialogTest {

    @Test
    fun shareToWeChatSessionTimelineAndQq() {
        val wx = WeChatRecorder()
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val dialog = AppShareDialog()
        dialog.show(host.supportFragmentManager, "AppShareDialog")
        // Idling runs the show transaction, so requireView works.
        shadowOf(Looper.getMainLooper()).idle()
        fun click(id: Int) = dialog.requireView().findViewById<View>(id)!!.performClick()

        // No WeChat and no QQ on the device: a toast each, nothing sent.
        click(R.id.sessionText)
        assertEquals(host.getString(R.string.wechat_not_installed), latestToastText())
        click(R.id.helperText)
        assertEquals(host.getString(R.string.string_qq_need_install_tip), latestToastText())
        // Nothing went to WeChat while it counted as not installed.
        assertTrue(wx.sent.isEmpty())

        wx.installed = true
        click(R.id.sessionText)
        click(R.id.timelineText)
        // Destructuring takes the first two recorded requests, in tap order: session, then
        // timeline.
        val (session, timeline) = wx.sent.map { it as SendMessageToWX.Req }
        assertEquals(listOf(SendMessageToWX.Req.WXSceneSession, SendMessageToWX.Req.WXSceneTimeline), listOf(session.scene, timeline.scene))
        assertEquals(host.getString(R.string.app_name), timeline.message.title)
        assertEquals("http://share.example/html/download.html", (timeline.message.mediaObject as WXWebpageObject).webpageUrl)
        // The timeline message carries a non-empty thumbnail.
        assertTrue(timeline.message.thumbData.isNotEmpty())

        // A package named com.tencent.mobileqq is enough for the QQ check to pass.
        shadowOf(host.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mobileqq"; versionName = "8.9.0" })
        click(R.id.helperText)
        val toQq = shadowOf(host).nextStartedActivityForResult
        // The intent is aimed at the QQ package and carries targetUrl and title as query
        // parameters.
        assertEquals("com.tencent.mobileqq", toQq.intent.`package`)
        assertEquals("http://share.example/html/download.html", toQq.intent.data!!.getQueryParameter("targetUrl"))
        assertEquals(host.getString(R.string.app_name), toQq.intent.data!!.getQueryParameter("title"))
    }
}
