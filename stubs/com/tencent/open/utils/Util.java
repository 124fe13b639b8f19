// Stand-in for the QQ open SDK's com.tencent.open.utils.Util; the SDK is not served by any registry here.
// clip = clip text to a length, getExternalFilesDir = external files folder, isAppSpecificDir = is the path in this
// app's own folders, hasSDPermission = has storage permission.
package com.tencent.open.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Environment;

import com.tencent.tauth.Tencent;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class Util {
    public static boolean isTablet(Context context) {
        if (context == null) return false;
        int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static boolean hasSDCard() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static boolean isQQVersionBelow(Context context, String version) {
        return SystemUtils.compareVersion(SystemUtils.getAppVersionName(context, "com.tencent.mobileqq"), version) < 0;
    }

    public static String clip(String text, int maxLength, String charset, String ellipsis) {
        if (text == null || text.length() <= maxLength) return text;
        return text.substring(0, maxLength);
    }

    public static File getExternalFilesDir(Context context, String name) {
        return context == null ? null : context.getExternalFilesDir(name);
    }

    public static boolean isAppSpecificDir(String path) {
        Context context = Tencent.appContext;
        if (context == null || path == null) return false;
        File own = context.getExternalFilesDir(null);
        String internal = context.getFilesDir().getParent();
        return (own != null && path.startsWith(own.getParent())) || (internal != null && path.startsWith(internal));
    }

    public static boolean hasSDPermission() {
        Context context = Tencent.appContext;
        return context != null && context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean copyFile(Context context, String from, String to) {
        if (from == null || to == null) return false;
        File target = new File(to);
        File parent = target.getParentFile();
        if (parent != null && !parent.isDirectory() && !parent.mkdirs()) return false;
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public static JSONObject parseJson(String json) throws JSONException {
        return new JSONObject(json);
    }
}
