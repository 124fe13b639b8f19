// Stand-in for the QQ open SDK's callback of the local-picture scaling step (its real name is unknown); the SDK is
// not served by any registry here. It finishes the share the same way as the download callback.
package com.tencent.connect.share;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.tauth.IUiListener;

public class ScaledImageCallback extends ShareImageCallback {
    public ScaledImageCallback(QQShare share, Bundle params, String title, String summary, IUiListener listener,
                               Activity activity) {
        super(share, params, title, summary, listener, activity);
    }
}
