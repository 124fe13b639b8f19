/*
 * Receives results that the Douyin open SDK sends back to the app. onCreate creates the SDK API
 * and passes it the launching intent. The SDK then calls onResp, onReq or onErrorIntent on this
 * activity. Only onResp acts: a type-4 response with a nonzero error code shows a toast with the
 * error code, sub-code and message.
 */
package com.ys.autoqsy.ui.douyinapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler
import com.bytedance.sdk.open.aweme.common.model.BaseResp

/**
 *  处理抖音 SDK 回调的入口 Activity
 */
class DouYinEntryActivity : Activity(), IApiEventHandler {

    /**
     * Assigned in onCreate before handleIntent runs, so the callbacks below can rely on it being
     * set.
     */
    private lateinit var douYinOpenApi: com.bytedance.sdk.open.douyin.api.DouYinOpenApi


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The next line casts to DouYinOpenApiImpl, which assumes the factory returns that class;
        // any other implementation throws ClassCastException.
        douYinOpenApi = com.bytedance.sdk.open.douyin.DouYinOpenApiFactory.create(this)
        (douYinOpenApi as com.bytedance.sdk.open.douyin.impl.DouYinOpenApiImpl).handleIntent(intent, this)
    }

    // 抖音接收消息以后的回调
    override fun onResp(resp: BaseResp) {

        // 分享回调
        if (resp.type == 4 && resp.errorCode != 0) {
            // Other response types and successful shares (error code 0) are ignored. This cast
            // throws ClassCastException if a type-4 response is another class.
            var shareVideoResp =  resp as com.bytedance.sdk.open.aweme.share.Share.Response

            // The toast joins the parts with no separator between errorCode and the literal
            // "subcode".
            Toast.makeText(this, StringBuilder("分享失败,errorCode: ").append(shareVideoResp.errorCode)
                .append("subcode").append(shareVideoResp.subErrorCode).append(" Error Msg : ")
                .append(shareVideoResp.errorMsg).toString(), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Incoming requests are ignored.
     */
    override fun onReq(request: com.bytedance.sdk.open.aweme.common.model.BaseReq) {}

    /**
     * Intents the SDK cannot parse are ignored, with nothing shown to the user.
     */
    override fun onErrorIntent(intent: Intent) {}
}
