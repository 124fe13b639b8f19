// Stand-in for the QQ open SDK's AsynLoadImg (downloads a share picture), under the obfuscated name the app calls it
// by; the SDK is not served by any registry here. The caller sets a_4 (folder), d (start time), b_4 (url) and c
// (callback), then runs g on a thread: the picture is saved under a_4 and c gets (0, path), or (1, null) on failure,
// on the main thread.
package b.o.b.c;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;

public class d_2 {
    public static String a_4;

    public WeakReference<Activity> f;
    public long d;
    public String b_4;
    public b.o.a.f.a c;

    public final Runnable g = () -> {
        String path = download(b_4, a_4);
        new Handler(Looper.getMainLooper()).post(() -> c.a(path == null ? 1 : 0, path));
    };

    public d_2(Activity activity) {
        this.f = new WeakReference<>(activity);
    }

    private String download(String url, String folder) {
        if (url == null || folder == null) return null;
        File dir = new File(folder);
        if (!dir.isDirectory() && !dir.mkdirs()) return null;
        File out = new File(dir, "share_" + Integer.toHexString(url.hashCode()) + "_" + d + ".jpg");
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
