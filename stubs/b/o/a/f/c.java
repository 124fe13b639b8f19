// Stand-in for the QQ open SDK's com.tencent.connect.share.QQShare, under the obfuscated name the app calls it by;
// the SDK is not served by any registry here. Fields f_4 = share type, e = QQToken; c(s) = QQ download page,
// e(activity, params, listener) = doShareToQQ: hands the share to the installed QQ app (request 10103); without one
// it reports an error.
package b.o.a.f;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.util.ArrayList;

import b.o.a.c.f_2;
import b.o.b.c.g_2;
import b.o.c.e_2;

public class c {
    public static final int REQUEST_SHARE = 10103;

    public String f_4 = "1";
    public f_2 e;

    public c(f_2 token) {
        this.e = token;
    }

    public String c(String path) {
        return "https://im.qq.com/mobileqq/" + path;
    }

    public void e(Activity activity, Bundle params, b.o.c.c listener) {
        String pkg = g_2.installedQqPackage(activity);
        if (pkg == null) {
            listener.b(new e_2(-6, "未安装QQ，无法分享", null));
            return;
        }
        Uri.Builder uri = Uri.parse("mqqapi://share/to_fri").buildUpon()
                .appendQueryParameter("src_type", "app")
                .appendQueryParameter("version", "1")
                .appendQueryParameter("share_id", e.b_4)
                .appendQueryParameter("req_type", f_4)
                .appendQueryParameter("cflag", String.valueOf(params.getInt("cflag", 0)));
        for (String key : new String[]{"title", "summary", "targetUrl", "imageUrl", "imageLocalUrl"}) {
            String value = params.getString(key);
            if (value != null) uri.appendQueryParameter(key, value);
        }
        ArrayList<String> files = params.getStringArrayList("imageLocalUrlArray");
        if (files != null && !files.isEmpty()) uri.appendQueryParameter("file_data", files.get(files.size() - 1));
        Intent intent = new Intent(Intent.ACTION_VIEW, uri.build());
        intent.setPackage(pkg);
        b.o.a.e.c.a().put("action_share", listener);
        try {
            activity.startActivityForResult(intent, REQUEST_SHARE);
        } catch (ActivityNotFoundException ex) {
            b.o.a.e.c.a().b("action_share");
            listener.b(new e_2(-6, "启动QQ失败", null));
        }
    }
}
