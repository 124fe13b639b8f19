// Stand-in for the QQ open SDK's com.tencent.connect.share.QQShare; the SDK is not served by any registry here.
// Fields shareType = share type, qqToken = QQToken; getDownloadUrl(s) = QQ download page, doShareToQQ(activity,
// params, listener): hands the share to the installed QQ app (request 10103); without one it reports an error.
package com.tencent.connect.share;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.tencent.connect.auth.QQToken;
import com.tencent.connect.common.UIListenerManager;
import com.tencent.open.utils.SystemUtils;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import java.util.ArrayList;

/**
 * doShareToQQ checks no parameters and passes whatever the bundle holds on to QQ, while the QQ SDK
 * answers onError for an invalid share, such as one with no target link.
 */
public class QQShare {
    public static final int REQUEST_SHARE = 10103;

    public String shareType = "1";
    public QQToken qqToken;

    public QQShare(QQToken token) {
        this.qqToken = token;
    }

    public String getDownloadUrl(String path) {
        return "https://im.qq.com/mobileqq/" + path;
    }

    public void doShareToQQ(Activity activity, Bundle params, IUiListener listener) {
        String pkg = SystemUtils.installedQqPackage(activity);
        if (pkg == null) {
            listener.onError(new UiError(-6, "未安装QQ，无法分享", null));
            return;
        }
        Uri.Builder uri = Uri.parse("mqqapi://share/to_fri").buildUpon()
                .appendQueryParameter("src_type", "app")
                .appendQueryParameter("version", "1")
                .appendQueryParameter("share_id", qqToken.appId)
                .appendQueryParameter("req_type", shareType)
                .appendQueryParameter("cflag", String.valueOf(params.getInt("cflag", 0)));
        for (String key : new String[]{"title", "summary", "targetUrl", "imageUrl", "imageLocalUrl"}) {
            String value = params.getString(key);
            if (value != null) uri.appendQueryParameter(key, value);
        }
        ArrayList<String> files = params.getStringArrayList("imageLocalUrlArray");
        if (files != null && !files.isEmpty()) uri.appendQueryParameter("file_data", files.get(files.size() - 1));
        Intent intent = new Intent(Intent.ACTION_VIEW, uri.build());
        intent.setPackage(pkg);
        UIListenerManager.getInstance().put("action_share", listener);
        try {
            activity.startActivityForResult(intent, REQUEST_SHARE);
        } catch (ActivityNotFoundException ex) {
            UIListenerManager.getInstance().takeListener("action_share");
            listener.onError(new UiError(-6, "启动QQ失败", null));
        }
    }
}
