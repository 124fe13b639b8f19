// Stand-in for the QQ open SDK's Handler that brings the scaled picture back to the main thread, under the
// obfuscated name the app calls it by; the SDK is not served by any registry here. what = result code, obj = path.
package b.o.a.f;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class d_2 extends Handler {
    private final b_2 callback;

    public d_2(Looper looper, b_2 callback) {
        super(looper);
        this.callback = callback;
    }

    @Override
    public void handleMessage(Message msg) {
        callback.a(msg.what, (String) msg.obj);
    }
}
