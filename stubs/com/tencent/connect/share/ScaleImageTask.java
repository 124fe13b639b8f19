// Stand-in for the QQ open SDK's worker that scales a local share picture (its real name is unknown); the SDK is not
// served by any registry here. The stand-in does not scale: a readable picture is handed on as it is (code 0), a
// missing one fails (code 1).
package com.tencent.connect.share;

import android.content.Context;
import android.os.Handler;

import java.io.File;

public class ScaleImageTask implements Runnable {
    private final String imagePath;
    private final Handler handler;

    public ScaleImageTask(String imagePath, Handler handler, Context context) {
        this.imagePath = imagePath;
        this.handler = handler;
    }

    @Override
    public void run() {
        File file = imagePath == null ? null : new File(imagePath);
        if (file != null && file.isFile() && file.canRead()) {
            handler.obtainMessage(0, file.getAbsolutePath()).sendToTarget();
        } else {
            handler.obtainMessage(1, null).sendToTarget();
        }
    }
}
