// Stand-in for the QQ open SDK's report (telemetry) client, under the obfuscated name the app calls it by; the SDK is
// not served by any registry here. Nothing is sent: each report is written to the log.
package b.o.b.a;

import android.util.Log;

public class f {
    private static final f INSTANCE = new f();

    public static f a() {
        return INSTANCE;
    }

    public void b(int type, String action, String code, String appId, String detailType, long time, int count,
                  int result, String message) {
        Log.d("openSDK_LOG.Report", type + "|" + action + "|" + code + "|" + appId + "|" + detailType + "|" + time
                + "|" + count + "|" + result + "|" + message);
    }
}
