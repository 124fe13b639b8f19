// Stand-in for the QQ open SDK's worker that scales a local share picture, under the obfuscated name the app calls it
// by; the SDK is not served by any registry here. The stand-in does not scale: a readable picture is handed on as it
// is (code 0), a missing one fails (code 1).
package b.o.a.f;

import android.content.Context;
import android.os.Handler;

import java.io.File;

public class e_2 implements Runnable {
    private final String imagePath;
    private final Handler handler;

    public e_2(String imagePath, Handler handler, Context context) {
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
