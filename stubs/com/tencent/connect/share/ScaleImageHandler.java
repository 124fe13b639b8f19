// Stand-in for the QQ open SDK's Handler that brings the scaled picture back to the main thread (its real name is
// unknown); the SDK is not served by any registry here. what = result code, obj = path.
package com.tencent.connect.share;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class ScaleImageHandler extends Handler {
    private final ScaledImageCallback callback;

    public ScaleImageHandler(Looper looper, ScaledImageCallback callback) {
        super(looper);
        this.callback = callback;
    }

    @Override
    public void handleMessage(Message msg) {
        callback.onResult(msg.what, (String) msg.obj);
    }
}
