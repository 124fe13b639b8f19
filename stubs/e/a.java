// Stand-in for the Douyin open SDK's DouYinOpenApiFactory, under the obfuscated name the app calls it by (e.a.f0 =
// create(Activity)); the SDK is not served by any registry here.
package e;

import android.app.Activity;

public class a {
    public static b.e.b.b.c.d.a f0(Activity activity) {
        return new b.e.b.b.d.b_2();
    }
}
