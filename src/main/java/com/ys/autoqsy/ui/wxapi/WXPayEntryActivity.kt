/*
 * Receives WeChat SDK payment callbacks. It sets no layout and closes after each response. onResp
 * sets LiveEvents.loginEvent to true only when errCode is ERR_OK and the type is
 * COMMAND_PAY_BY_WX. Any other type or error code gives false. The value is assigned directly, so
 * the callback must arrive on the main thread. If wxApi is null, onCreate finishes at once.
 */
package com.ys.autoqsy.ui.wxapi

import android.content.Intent
import android.os.Bundle
import app.user.model.LiveEvents
import app.media2.WeChatHelper
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.ys.autoqsy.base.BaseActivity

/**
 * 微信支付回调
 */
class WXPayEntryActivity : BaseActivity(), IWXAPIEventHandler {

    private val tag = "WXPayEntryActivity"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            val intent = intent
            val wxApi = WeChatHelper.wxApi ?: throw RuntimeException("微信SDK未初始化")
            wxApi.handleIntent(intent, this)
        } catch (e: Exception) {
            finish()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        val wxApi = WeChatHelper.wxApi ?: throw RuntimeException("微信SDK未初始化")
        wxApi.handleIntent(intent, this)
    }

    override fun onReq(baseReq: BaseReq) {
    }

    override fun onResp(baseResp: BaseResp) {
        // For example, a cancelled payment takes the else branch and emits false.
        when (baseResp.errCode) {
            BaseResp.ErrCode.ERR_OK -> //用户同意
                if (baseResp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
                    //支付成功
                    LiveEvents.loginEvent.value = true
                } else {
                    //非支付回调
                    LiveEvents.loginEvent.value = false
                }
            //支付失败
            else -> {
                LiveEvents.loginEvent.value = false
                finish()
                // Returns so the trailing finish() below is not called a second time.
                return
            }
        }
        finish()
    }
}
