// Stand-in for the QQ open SDK's AsynLoadImg (downloads a share picture); the SDK is not served by any registry here.
// The caller sets savePath (folder), startTime, imageUrl and callback, then runs downloadTask on a thread: the
// picture is saved under savePath and callback gets (0, path), or (1, null) on failure, on the main thread.
package com.tencent.open.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.share.ShareImageCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;

public class AsynLoadImg {
    public static String savePath;

    public WeakReference<Activity> activityRef;
    public long startTime;
    public String imageUrl;
    public ShareImageCallback callback;

    public final Runnable downloadTask = () -> {
        String path = download(imageUrl, savePath);
        new Handler(Looper.getMainLooper()).post(() -> callback.onResult(path == null ? 1 : 0, path));
    };

    public AsynLoadImg(Activity activity) {
        this.activityRef = new WeakReference<>(activity);
    }

    private String download(String url, String folder) {
        if (url == null || folder == null) return null;
        File dir = new File(folder);
        if (!dir.isDirectory() && !dir.mkdirs()) return null;
        File out = new File(dir, "share_" + Integer.toHexString(url.hashCode()) + "_" + startTime + ".jpg");
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) return null;
            try (InputStream in = connection.getInputStream(); OutputStream os = new FileOutputStream(out)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) os.write(buffer, 0, n);
            }
            return out.getAbsolutePath();
        } catch (Exception e) {
            out.delete();
            return null;
        } finally {
            if (connection != null) connection.disconnect();
        }
    }
}
