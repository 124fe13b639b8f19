// Stand-in for the QQ open SDK's com.tencent.connect.auth.AuthAgent (the app reaches it as QQAuth's field a_4); the
// SDK is not served by any registry here. e = doLogin: with a QQ app installed it starts QQ's login screen for
// result 11101 (the result comes back to the activity's onActivityResult); without one it reports an error, as no
// QQ app and no QQ web login exist here.
package b.o.a.c;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;

import b.o.b.c.g_2;
import b.o.c.e_2;

public class AuthAgent {
    public static final int REQUEST_LOGIN = 11101;

    private final f_2 token;

    AuthAgent(f_2 token) {
        this.token = token;
    }

    public int e(Activity activity, String scope, b.o.c.c listener, boolean qrcode, Object fragment,
                 boolean forceQrLogin, Object extra) {
        String pkg = g_2.installedQqPackage(activity);
        if (pkg == null) {
            listener.b(new e_2(-6, "未安装QQ，无法登录", null));
            return -1;
        }
        Intent intent = new Intent();
        intent.setClassName(pkg, "com.tencent.open.agent.AgentActivity");
        intent.putExtra("key_action", "action_login");
        intent.putExtra("key_request_code", REQUEST_LOGIN);
        intent.putExtra("client_id", token.b_4);
        intent.putExtra("scope", scope);
        if (b.o.a.e.a.d) {
            intent.putExtra("oem_channel", b.o.a.e.a.b_4);
        }
        b.o.a.e.c.a().put("action_login", listener);
        try {
            activity.startActivityForResult(intent, REQUEST_LOGIN);
        } catch (ActivityNotFoundException e) {
            b.o.a.e.c.a().b("action_login");
            listener.b(new e_2(-6, "启动QQ失败", null));
            return -1;
        }
        return 0;
    }
}
