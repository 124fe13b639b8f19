// Stand-in for the QQ open SDK's callback that receives a share picture made ready (downloaded or scaled; its real
// name is unknown); the SDK is not served by any registry here. onResult(code, path): code 0 puts the local picture
// into the share and shares; any other code reports the failure to the listener.
package com.tencent.connect.share;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

public class ShareImageCallback {
    private final QQShare share;
    private final Bundle params;
    private final String title;
    private final String summary;
    private final IUiListener listener;
    private final Activity activity;

    public ShareImageCallback(QQShare share, Bundle params, String title, String summary, IUiListener listener,
                              Activity activity) {
        this.share = share;
        this.params = params;
        this.title = title;
        this.summary = summary;
        this.listener = listener;
        this.activity = activity;
    }

    public void onResult(int code, String path) {
        if (code != 0 || path == null) {
            listener.onError(new UiError(-6, "获取分享图片失败!", null));
            return;
        }
        params.putString("imageLocalUrl", path);
        params.putString("title", title);
        params.putString("summary", summary);
        share.doShareToQQ(activity, params, listener);
    }
}
