package com.ys.autoqsy.ui.douyinapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import b.e.b.b.a.b.a.a
import b.e.b.b.a.b.b.b_2

/**
 *  处理抖音 SDK 回调的入口 Activity
 */
class DouYinEntryActivity : Activity(), a {

    private lateinit var douYinOpenApi: b.e.b.b.c.d.a


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must be assigned before the next call, which casts it and passes this activity as the
        // callback.
        douYinOpenApi = e.a.f0(this)
        (douYinOpenApi as b.e.b.b.d.b_2).a(intent, this)
    }

    // 抖音接收消息以后的回调
    override fun a(resp: b_2) {

        // 分享回调
        if (resp.type == 4) {
            // Other response types are ignored. This cast throws ClassCastException if a type-4
            // response is another class.
            var shareVideoResp =  resp as b.e.b.b.a.c.b_2

            Toast.makeText(this, StringBuilder("分享失败,errorCode: ").append(shareVideoResp.errorCode)
                .append("subcode").append(shareVideoResp.b).append(" Error Msg : ")
                .append(shareVideoResp.errorMsg).toString(), Toast.LENGTH_SHORT).show()
        }
    }

    override fun c(request: b.e.b.b.a.b.b.a) {}

    override fun b(intent: Intent) {}
}
