// Stand-in for the QQ open SDK's callback that receives a share picture made ready (downloaded or scaled), under the
// obfuscated name the app calls it by; the SDK is not served by any registry here. a(code, path): code 0 puts the
// local picture into the share and shares; any other code reports the failure to the listener.
package b.o.a.f;

import android.app.Activity;
import android.os.Bundle;

import b.o.c.e_2;

public class a {
    private final c share;
    private final Bundle params;
    private final String title;
    private final String summary;
    private final b.o.c.c listener;
    private final Activity activity;

    public a(c share, Bundle params, String title, String summary, b.o.c.c listener, Activity activity) {
        this.share = share;
        this.params = params;
        this.title = title;
        this.summary = summary;
        this.listener = listener;
        this.activity = activity;
    }

    public void a(int code, String path) {
        if (code != 0 || path == null) {
            listener.b(new e_2(-6, "获取分享图片失败!", null));
            return;
        }
        params.putString("imageLocalUrl", path);
        params.putString("title", title);
        params.putString("summary", summary);
        share.e(activity, params, listener);
    }
}
