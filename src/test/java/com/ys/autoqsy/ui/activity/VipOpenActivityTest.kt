/*
 * A Robolectric test of buying VIP: a logged-in user taps pay in VipOpenActivity, and
 * WeChatRecorder captures the PayReq the app builds from the server's PayOrder. A PayResp is then
 * delivered to WXPayEntryActivity. The test runs this twice, first without and then with the
 * server marking the order paid, and VIP may follow only the second time. setUp clears the user
 * and replaces loginEvent so nothing carries over from an earlier test.
 */
package com.ys.autoqsy.ui.activity

import app.model2.PayOrder
import app.model2.Product
import app.user.model.LiveEvents
import app.user.model.UserStore
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.modelpay.PayResp
import com.ys.autoqsy.TestBackend
import com.ys.autoqsy.WeChatRecorder
import com.ys.autoqsy.base.livedata.SingleLiveEvent
import com.ys.autoqsy.logInWithWeChat
import com.ys.autoqsy.ui.wxapi.WXPayEntryActivity
import com.ys.autoqsy.waitUntil
import com.ys.autoqsy.weChatAnswers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class VipOpenActivityTest {

    @Before
    fun setUp() {
        TestBackend.server
        UserStore.clearUserInfo()
        // A new SingleLiveEvent, so a login event left from an earlier test is not delivered here.
        LiveEvents.loginEvent = SingleLiveEvent()
    }

    @Test
    fun buyVip_orderSentAsPayReq_vipOnlyOnceServerHasPayment() {
        logInWithWeChat()
        val wx = WeChatRecorder()
        val vip = Robolectric.buildActivity(VipOpenActivity::class.java).setup().get()
        assertEquals(UserStore.getLoginUser()!!.nickname, vip.binding.nameText.text.toString())
        waitUntil { vip.productAdapter.itemCount > 0 }

        // Pays for the selected product; WeChat answers "paid" (ERR_OK) whether or not the server got the money.
        fun payAndAnswerOk(serverPaid: Boolean) {
            // Cleared so that single() below sees only this tap's request.
            wx.sent.clear()
            vip.binding.payButton.performClick()
            waitUntil { wx.sent.isNotEmpty() }
            // The viewModel holds the order the server returned for this payment.
            val order = vip.viewModel.vipStatus.value!!.data as PayOrder
            val selected = vip.productAdapter.getItem(vip.productAdapter.selectedPosition) as Product
            assertEquals(selected.productId.toString(), order.productId)
            val req = wx.sent.single() as PayReq
            // Each PayOrder field maps one to one onto a PayReq field; packages goes to
            // packageValue and paySign to sign.
            assertEquals(listOf(order.appId, order.partnerId, order.prepayId, order.nonceStr, order.timeStamp, order.packages, order.paySign),
                listOf(req.appId, req.partnerId, req.prepayId, req.nonceStr, req.timeStamp, req.packageValue, req.sign))
            if (serverPaid) TestBackend.server.markPaid(order.orderNo)
            // The PayResp carries the request's prepayId.
            weChatAnswers(WXPayEntryActivity::class.java, "wxapi.WXPayEntryActivity", PayResp().apply { prepayId = req.prepayId })
        }

        payAndAnswerOk(serverPaid = false)
        waitUntil { vip.viewModel.vipOpenEvent.value == true } // CheckUserVipJob asked the server
        // WeChat's success answer alone does not make the user VIP; the server must have recorded
        // the payment.
        assertFalse(UserStore.isVip())

        payAndAnswerOk(serverPaid = true)
        waitUntil { UserStore.isVip() }
        // Once VIP, the text shows an expiry date.
        assertTrue(vip.binding.vipText.text.startsWith("会员到期时间："))
    }
}
