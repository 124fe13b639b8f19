/*
 * Application entry that runs once per process. It records itself for global access and
 * initializes utilcode, both ad SDKs and the QQ SDK. It then creates and registers the WeChat API
 * object that other code reads from WeChatHelper.wxApi.
 */
package com.ys.autoqsy.base

import android.app.Application
import android.content.Context
import com.blankj.utilcode.util.Utils
import app.media2.QqShare
import com.tencent.tauth.Tencent
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.qq.e.comm.managers.GDTAdSdk
import app.core.base.util.WX_APP_ID
import app.media2.WeChatHelper
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class BaseApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        // Set before any SDK is initialized, so application and appContext are non-null for the
        // rest of startup.
        instance = this
        // utilcode's own init provider is not merged into the manifest, so it is set up here.
        Utils.init(this)
        //广告 SDK 与 QQ SDK 初始化
        GDTAdSdk.init(this, "YOUR_GDT_APP_ID")
        TTAdSdk.init(this, TTAdConfig.Builder().appId("YOUR_TT_APP_ID").build())
        QqShare.tencent = Tencent.createInstance("YOUR_QQ_APP_ID", this)
        //创建全局唯一的微信 IWXAPI，并将应用的 appId 注册到微信
        WeChatHelper.wxApi = WXAPIFactory.createWXAPI(this, WX_APP_ID, true)
        // The !! holds because wxApi is assigned on the line above.
        WeChatHelper.wxApi!!.registerApp(WX_APP_ID)
    }

    companion object {
        /**
         * Null until onCreate runs; both getters below just return it.
         */
        var instance: BaseApplication? = null
        val application: Application? get() = instance
        val appContext: Context? get() = instance
    }
}
