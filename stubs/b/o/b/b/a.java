// Stand-in for the QQ open SDK's SLog, under the obfuscated name the app calls it by; the SDK is not served by any
// registry here. Writes to android.util.Log: f = i, h = v, b = d, i = w, c = e, d = e with a throwable.
package b.o.b.b;

import android.util.Log;

public class a {
    public static void f(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void h(String tag, String msg) {
        Log.v(tag, msg);
    }

    public static void b(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void c(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void d(String tag, String msg, Throwable t) {
        Log.e(tag, msg, t);
    }
}
