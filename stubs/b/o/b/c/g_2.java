// Stand-in for the QQ open SDK's SystemUtils, under the obfuscated name the app calls it by (QQ context only); the SDK
// is not served by any registry here. j = installed version name of a package (null when not installed, read from
// the PackageManager), d = compareVersion, i = this app's package file, h = action for a request code,
// g = the app's external files folder of that name.
package b.o.b.c;

import android.content.Context;
import android.content.pm.PackageManager;

import java.io.File;

public class g_2 {
    private static final String[] QQ_PACKAGES = {
            "com.tencent.mobileqq", "com.tencent.tim", "com.tencent.qqlite", "com.tencent.minihd.qq"};

    public static String j(Context context, String packageName) {
        if (context == null) return null;
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** Compares dotted versions part by part; a missing (null) version is the lowest. */
    public static int d(String v1, String v2) {
        if (v1 == null && v2 == null) return 0;
        if (v1 == null) return -1;
        if (v2 == null) return 1;
        String[] a = v1.split("\\.");
        String[] b = v2.split("\\.");
        for (int k = 0; k < Math.max(a.length, b.length); k++) {
            String x = k < a.length ? a[k] : "0";
            String y = k < b.length ? b[k] : "0";
            int cmp;
            try {
                cmp = Integer.compare(Integer.parseInt(x.trim()), Integer.parseInt(y.trim()));
            } catch (NumberFormatException e) {
                cmp = x.compareTo(y);
            }
            if (cmp != 0) return cmp < 0 ? -1 : 1;
        }
        return 0;
    }

    public static String i(Context context) {
        return context.getApplicationInfo().sourceDir;
    }

    public static String h(int requestCode) {
        switch (requestCode) {
            case 11101:
                return "action_login";
            case 10103:
            case 10104:
                return "action_share";
            default:
                return null;
        }
    }

    public static File g(String name) {
        Context context = b.o.c.d_2.appContext;
        return context == null ? null : context.getExternalFilesDir(name);
    }

    /** The first QQ app installed (mobile QQ, TIM, QQ lite, QQ HD), or null. */
    public static String installedQqPackage(Context context) {
        for (String pkg : QQ_PACKAGES) {
            if (j(context, pkg) != null) return pkg;
        }
        return null;
    }
}
