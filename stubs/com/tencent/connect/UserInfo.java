// Stand-in for the QQ open SDK's com.tencent.connect.UserInfo; the SDK is not served by any registry here. There is
// no QQ server here: getUserInfo fails with a network error unless a test sets response (the JSON the server would
// answer).
package com.tencent.connect;

import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfo {
    /** Stand-in switch (not in the real SDK): the get_user_info answer; null = the QQ server is unreachable. */
    public static volatile String response = null;

    private final QQToken token;

    public UserInfo(QQToken token) {
        this.token = token;
    }

    public void getUserInfo(IUiListener listener) {
        String answer = response;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!token.isSessionValid()) {
                listener.onError(new UiError(100030, "token无效", "access_token is missing or expired"));
            } else if (answer == null) {
                listener.onError(new UiError(-2, "网络连接异常，无法访问QQ服务器", null));
            } else {
                try {
                    listener.onComplete(new JSONObject(answer));
                } catch (JSONException e) {
                    listener.onError(new UiError(-4, "服务器返回数据格式有误!", answer));
                }
            }
        });
    }
}
