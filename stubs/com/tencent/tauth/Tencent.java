// Stand-in for the QQ open SDK's com.tencent.tauth.Tencent; the SDK is not served by any registry here. Field qqAuth
// = the QQAuth, field authorities = the FileProvider authorities (empty: none given).
package com.tencent.tauth;

import android.content.Context;

import com.tencent.connect.auth.QQAuth;
import com.tencent.connect.common.UIListenerManager;

import java.util.HashMap;
import java.util.Map;

public class Tencent {
    /** The application context the SDK's helpers use (the real SDK keeps it in its Global class). */
    public static Context appContext;

    private static final Map<String, Tencent> INSTANCES = new HashMap<>();

    public QQAuth qqAuth;
    public String authorities = "";

    private Tencent(String appId, Context context) {
        qqAuth = new QQAuth(appId, context);
    }

    public static synchronized Tencent createInstance(String appId, Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        Tencent instance = INSTANCES.get(appId);
        if (instance == null) {
            instance = new Tencent(appId, context);
            INSTANCES.put(appId, instance);
        }
        return instance;
    }

    public void setOpenId(String openId) {
        qqAuth.qqToken.setOpenId(openId);
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        qqAuth.qqToken.setAccessToken(accessToken, expiresIn);
    }

    /** Drops the pending login listener, so a closed activity is not called back. */
    public void releaseResource() {
        UIListenerManager.getInstance().takeListener("action_login");
    }
}
