// Stand-in for the Douyin open SDK's DouYinOpenApiImpl, under the obfuscated name the app calls it by; the SDK is
// not served by any registry here. handleIntent reads the response Douyin put in the entry intent's extras (see
// b_2 in b.e.b.b.a.b.b for the keys) and hands it to the handler; an intent without one goes to onErrorIntent.
package b.e.b.b.d;

import android.content.Intent;
import android.os.Bundle;

import b.e.b.b.a.b.a.a;

public class b_2 implements b.e.b.b.c.d.a {
    @Override
    public boolean a(Intent intent, a handler) {
        if (handler == null) return false;
        Bundle extras = intent == null ? null : intent.getExtras();
        if (extras == null) {
            handler.b(intent);
            return false;
        }
        int type = extras.getInt(b.e.b.b.a.b.b.b_2.KEY_TYPE, -1);
        if (type == b.e.b.b.a.c.b_2.TYPE) {
            b.e.b.b.a.c.b_2 resp = new b.e.b.b.a.c.b_2();
            resp.fromBundle(extras);
            handler.a(resp);
            return true;
        }
        handler.b(intent);
        return false;
    }
}
