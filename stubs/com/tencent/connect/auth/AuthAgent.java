// Stand-in for the QQ open SDK's com.tencent.connect.auth.AuthAgent (the app reaches it as QQAuth's authAgent); the
// SDK is not served by any registry here. doLogin: with a QQ app installed it starts QQ's login screen for result
// 11101 (the result comes back to the activity's onActivityResult); without one it reports an error, as no QQ app
// and no QQ web login exist here.
package com.tencent.connect.auth;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;

import com.tencent.connect.common.OemLoginConfig;
import com.tencent.connect.common.UIListenerManager;
import com.tencent.open.utils.SystemUtils;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

public class AuthAgent {
    public static final int REQUEST_LOGIN = 11101;

    private final QQToken token;

    AuthAgent(QQToken token) {
        this.token = token;
    }

    /**
     * The qrcode, fragment, forceQrLogin and extra arguments are ignored here, whereas the SDK can
     * use qrcode to offer a QR-code login.
     */
    public int doLogin(Activity activity, String scope, IUiListener listener, boolean qrcode, Object fragment,
                       boolean forceQrLogin, Object extra) {
        String pkg = SystemUtils.installedQqPackage(activity);
        if (pkg == null) {
            listener.onError(new UiError(-6, "未安装QQ，无法登录", null));
            return -1;
        }
        Intent intent = new Intent();
        intent.setClassName(pkg, "com.tencent.open.agent.AgentActivity");
        intent.putExtra("key_action", "action_login");
        intent.putExtra("key_request_code", REQUEST_LOGIN);
        intent.putExtra("client_id", token.appId);
        intent.putExtra("scope", scope);
        if (OemLoginConfig.oemLogin) {
            intent.putExtra("oem_channel", OemLoginConfig.channel);
        }
        UIListenerManager.getInstance().put("action_login", listener);
        try {
            activity.startActivityForResult(intent, REQUEST_LOGIN);
        } catch (ActivityNotFoundException e) {
            UIListenerManager.getInstance().takeListener("action_login");
            listener.onError(new UiError(-6, "启动QQ失败", null));
            return -1;
        }
        return 0;
    }
}
