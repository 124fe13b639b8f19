// Stand-in for the QQ open SDK's com.tencent.tauth.Tencent, under the obfuscated name the app calls it by; the SDK is
// not served by any registry here. b = createInstance(appId, context), g = setOpenId, f = setAccessToken,
// e = releaseResource; field b_4 = the QQAuth, field c = the FileProvider authorities (empty: none given).
package b.o.c;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import b.o.a.c.l_2;

public class d_2 {
    /** The application context the SDK's helpers use (the real SDK keeps it in its Global class). */
    public static Context appContext;

    private static final Map<String, d_2> INSTANCES = new HashMap<>();

    public l_2 b_4;
    public String c = "";

    private d_2(String appId, Context context) {
        b_4 = new l_2(appId, context);
    }

    public static synchronized d_2 b(String appId, Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        d_2 instance = INSTANCES.get(appId);
        if (instance == null) {
            instance = new d_2(appId, context);
            INSTANCES.put(appId, instance);
        }
        return instance;
    }

    public void g(String openId) {
        b_4.b_4.setOpenId(openId);
    }

    public void f(String accessToken, String expiresIn) {
        b_4.b_4.setAccessToken(accessToken, expiresIn);
    }

    /** Drops the pending login listener, so a closed activity is not called back. */
    public void e() {
        b.o.a.e.c.a().b("action_login");
    }
}
