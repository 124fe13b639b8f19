// Stand-in for the QQ open SDK's com.tencent.connect.auth.QQAuth, under the obfuscated name the app calls it by; the
// SDK is not served by any registry here. b_4 = the QQToken, a_4 = the AuthAgent that runs the login.
package b.o.a.c;

import android.content.Context;

public class l_2 {
    public f_2 b_4;
    public AuthAgent a_4;

    public l_2(String appId, Context context) {
        this.b_4 = new f_2(appId);
        this.a_4 = new AuthAgent(b_4);
    }
}
