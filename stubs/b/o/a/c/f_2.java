// Stand-in for the QQ open SDK's com.tencent.connect.auth.QQToken, under the obfuscated name the app calls it by;
// the SDK is not served by any registry here. b_4 = appId, f() = isSessionValid.
package b.o.a.c;

public class f_2 {
    public String b_4;
    private String openId;
    private String accessToken;
    private long expireTimeMs;

    public f_2(String appId) {
        this.b_4 = appId;
    }

    public boolean f() {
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
