// Stand-in for the QQ open SDK's com.tencent.connect.auth.QQToken; the SDK is not served by any registry here.
package com.tencent.connect.auth;

public class QQToken {
    public String appId;
    private String openId;
    private String accessToken;
    private long expireTimeMs;

    public QQToken(String appId) {
        this.appId = appId;
    }

    public boolean isSessionValid() {
        return accessToken != null && System.currentTimeMillis() < expireTimeMs;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getOpenId() {
        return openId;
    }

    /** expiresIn is in seconds, as the login response gives it. */
    public void setAccessToken(String accessToken, String expiresIn) throws NumberFormatException {
        this.accessToken = accessToken;
        this.expireTimeMs = System.currentTimeMillis() + Long.parseLong(expiresIn) * 1000L;
    }

    public String getAccessToken() {
        return accessToken;
    }
}
