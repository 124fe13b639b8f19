// Stand-in for the Douyin open SDK's DouYinOpenApi interface, under the obfuscated name the app calls it by; the SDK
// is not served by any registry here. a = handleIntent.
package b.e.b.b.c.d;

import android.content.Intent;

public interface a {
    boolean a(Intent intent, b.e.b.b.a.b.a.a handler);
}
