/*
 * Registers WX_APP_ID with the WeChat SDK on each broadcast received. The !! throws if
 * WeChatHelper.wxApi is still null.
 */
package com.ys.autoqsy.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.core.base.util.WX_APP_ID
import app.media2.WeChatHelper

class WeixinInitReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        //将应用的appId注册到微信
        WeChatHelper.wxApi!!.registerApp(WX_APP_ID)
    }
}
