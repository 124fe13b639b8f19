// Stand-in for the QQ open SDK's com.tencent.connect.auth.QQAuth; the SDK is not served by any registry here.
// qqToken = the QQToken, authAgent = the AuthAgent that runs the login.
package com.tencent.connect.auth;

import android.content.Context;

public class QQAuth {
    public QQToken qqToken;
    public AuthAgent authAgent;

    public QQAuth(String appId, Context context) {
        this.qqToken = new QQToken(appId);
        this.authAgent = new AuthAgent(qqToken);
    }
}
