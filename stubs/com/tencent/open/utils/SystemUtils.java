// Stand-in for the QQ open SDK's com.tencent.open.utils.SystemUtils; the SDK is not served by any registry here.
// getAppVersionName = installed version name of a package (null when not installed, read from the PackageManager),
// getApkPath = this app's package file, getExternalFilesDir = the app's external files folder of that name.
package com.tencent.open.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import com.tencent.tauth.Tencent;

import java.io.File;

public class SystemUtils {
    private static final String[] QQ_PACKAGES = {
            "com.tencent.mobileqq", "com.tencent.tim", "com.tencent.qqlite", "com.tencent.minihd.qq"};

    public static String getAppVersionName(Context context, String packageName) {
        if (context == null) return null;
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** Compares dotted versions part by part; a missing (null) version is the lowest. */
    public static int compareVersion(String v1, String v2) {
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

    public static String getApkPath(Context context) {
        return context.getApplicationInfo().sourceDir;
    }

    public static String getActionForRequestCode(int requestCode) {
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

    public static File getExternalFilesDir(String name) {
        Context context = Tencent.appContext;
        return context == null ? null : context.getExternalFilesDir(name);
    }

    /** The first QQ app installed (mobile QQ, TIM, QQ lite, QQ HD), or null. */
    public static String installedQqPackage(Context context) {
        for (String pkg : QQ_PACKAGES) {
            if (getAppVersionName(context, pkg) != null) return pkg;
        }
        return null;
    }
}
