// Stand-in for the Douyin open SDK's IApiEventHandler (com.bytedance.sdk.open.aweme.common.handler), under the
// obfuscated name the app calls it by; the SDK is not served by any registry here.
// a = onResp, c = onReq, b = onErrorIntent.
package b.e.b.b.a.b.a;

import android.content.Intent;

import b.e.b.b.a.b.b.b_2;

public interface a {
    void a(b_2 resp);

    void c(b.e.b.b.a.b.b.a req);

    void b(Intent intent);
}
