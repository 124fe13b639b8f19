// Stand-in for the QQ open SDK's com.tencent.connect.UserInfo, under the obfuscated name the app calls it by; the SDK
// is not served by any registry here. e = getUserInfo. There is no QQ server here: the request fails with a network
// error unless a test sets response (the JSON the server would answer).
package b.o.a;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import b.o.a.c.f_2;
import b.o.c.e_2;

public class a {
    /** Stand-in switch (not in the real SDK): the get_user_info answer; null = the QQ server is unreachable. */
    public static volatile String response = null;

    private final f_2 token;

    public a(f_2 token) {
        this.token = token;
    }

    public void e(b.o.c.c listener) {
        String answer = response;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!token.f()) {
                listener.b(new e_2(100030, "token无效", "access_token is missing or expired"));
            } else if (answer == null) {
                listener.b(new e_2(-2, "网络连接异常，无法访问QQ服务器", null));
            } else {
                try {
                    listener.g(new JSONObject(answer));
                } catch (JSONException e) {
                    listener.b(new e_2(-4, "服务器返回数据格式有误!", answer));
                }
            }
        });
    }
}
