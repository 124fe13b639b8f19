// Stand-in for the Douyin open SDK's DouYinOpenApiImpl; the SDK is not served by any registry here. handleIntent
// reads the response Douyin put in the entry intent's extras (see BaseResp for the keys) and hands it to the handler;
// an intent without one goes to onErrorIntent.
package com.bytedance.sdk.open.douyin.impl;

import android.content.Intent;
import android.os.Bundle;

import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler;
import com.bytedance.sdk.open.aweme.common.model.BaseResp;
import com.bytedance.sdk.open.aweme.share.Share;
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi;

public class DouYinOpenApiImpl implements DouYinOpenApi {
    @Override
    public boolean handleIntent(Intent intent, IApiEventHandler handler) {
        if (handler == null) return false;
        Bundle extras = intent == null ? null : intent.getExtras();
        if (extras == null) {
            handler.onErrorIntent(intent);
            return false;
        }
        // Only share responses (type 4) reach onResp here, unlike the SDK, which also parses
        // authorization and other types; those go to onErrorIntent in this stub.
        int type = extras.getInt(BaseResp.KEY_TYPE, -1);
        if (type == Share.Response.TYPE) {
            Share.Response resp = new Share.Response();
            resp.fromBundle(extras);
            handler.onResp(resp);
            return true;
        }
        handler.onErrorIntent(intent);
        return false;
    }
}
