// Stand-in for the Douyin open SDK's IApiEventHandler (com.bytedance.sdk.open.aweme.common.handler); the SDK is not
// served by any registry here.
package com.bytedance.sdk.open.aweme.common.handler;

import android.content.Intent;

import com.bytedance.sdk.open.aweme.common.model.BaseReq;
import com.bytedance.sdk.open.aweme.common.model.BaseResp;

public interface IApiEventHandler {
    void onResp(BaseResp resp);

    void onReq(BaseReq req);

    void onErrorIntent(Intent intent);
}
