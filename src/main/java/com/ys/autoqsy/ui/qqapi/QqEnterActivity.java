/*
 * Runs a QQ sign-in with the get_user_info scope. onCreate either reuses a stored session that is
 * still valid or starts the SDK login, and it picks the OEM-channel variant when a channel id can
 * be read from the installed package file. The login result comes back through onActivityResult.
 * There the listener registered with UIListenerManager for the request code's action is looked up,
 * and this activity is used when none is found. onComplete stores the openid and access token on
 * the shared Tencent instance and requests the user profile, whose result goes to QqLoginCallback.
 * onDestroy releases that instance without a null check, so it relies on onCreate having created
 * it.
 */
package com.ys.autoqsy.ui.qqapi;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import app.qq.login.QqLoginCallback;

import com.tencent.connect.auth.QQToken;
import com.tencent.connect.auth.QQAuth;
import com.tencent.open.log.SLog;
import com.tencent.open.utils.SystemUtils;
import com.tencent.open.utils.Util;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import com.ys.autoqsy.R;
import com.ys.autoqsy.base.BaseActivity;

import java.io.File;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity that starts a QQ login with the get_user_info scope and serves as its own result
 * listener (IUiListener). The same instance receives the login result through onComplete, onError, onCancel
 * and onWarning.
 */
public class QqEnterActivity extends BaseActivity implements IUiListener {

    /**
     * Created in onCreate and used by every later callback. onComplete writes the openid and token
     * to it and reads qqAuth.qqToken from it.
     */
    public Tencent tencent;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_qq_enter);
        //赋值AppId
        tencent = Tencent.createInstance("YOUR_QQ_APP_ID", this);
        // The auth object is read straight from the field, and requireNonNull turns a missing one
        // into an immediate NullPointerException.
        QQAuth qqAuth = tencent.qqAuth;
        Objects.requireNonNull(qqAuth);
        // This line only logs. The validity check that chooses the path is repeated on the next
        // statement.
        SLog.i("openSDK_LOG.QQAuth", new StringBuilder().append("isSessionValid(), result = ")
                .append(qqAuth.qqToken.isSessionValid() ? "true" : "false").toString());
        boolean sessionValid = qqAuth.qqToken.isSessionValid();

        SLog.i("openSDK_LOG.Tencent", "isSessionValid() isvalid =" + sessionValid);
        // If the stored session is still valid, no login is started; the user info is fetched
        // with the stored token, as after a login.
        if (sessionValid) {
            new com.tencent.connect.UserInfo(qqAuth.qqToken).getUserInfo(new QqLoginCallback(this));
            return;
        }

        Objects.requireNonNull(this.tencent);
        SLog.i("openSDK_LOG.Tencent", "login() with activity, scope is get_user_info");
        QQAuth auth = this.tencent.qqAuth;
        Objects.requireNonNull(auth);
        SLog.i("openSDK_LOG.QQAuth", "login()");
        SLog.i("openSDK_LOG.QQAuth", "-->login activity: " + this);
        // Any Throwable while locating the package file or reading its channel id is logged and
        // then falls through to the plain login below, so a failed channel lookup does not stop
        // the sign-in.
        try {
            String apkPath = SystemUtils.getApkPath(this);
            if (apkPath != null) {
                // channel id read from the installed package file
                String channelId = com.tencent.open.utils.ApkExternalInfoTool.readChannelId(new File(apkPath));
                if (!TextUtils.isEmpty(channelId)) {
                    SLog.v("openSDK_LOG.QQAuth", "-->login channelId: " + channelId);
                    SLog.i("openSDK_LOG.QQAuth", "loginWithOEM");
                    // These are shared static fields. The plain path resets oemLogin to false, so an OEM
                    // flag left from an earlier login is not carried over.
                    com.tencent.connect.common.OemLoginConfig.oemLogin = true;
                    // channelId is non-empty here, so both conditionals yield channelId itself.
                    // channel and installChannel get the same value, and registerChannel gets the
                    // text null.
                    String oemChannel = channelId.equals("") ? "null" : channelId;
                    com.tencent.connect.common.OemLoginConfig.channel = channelId.equals("") ? "null" : channelId;
                    com.tencent.connect.common.OemLoginConfig.installChannel = oemChannel;
                    com.tencent.connect.common.OemLoginConfig.registerChannel = "null";
                    // This activity is passed both as the activity and as the listener, the same
                    // arguments the plain login uses. The return keeps the plain login below from
                    // also running.
                    auth.authAgent.doLogin(this, "get_user_info", this, false, null, false, null);
                    return;
                }
            }
        } catch (Throwable e) {
            SLog.e("openSDK_LOG.QQAuth", "-->login get channel id exception.", e);
        }
        // Reached when there is no package path, the channel id is empty, or the lookup threw.
        SLog.d("openSDK_LOG.QQAuth", "-->login channelId is null ");
        com.tencent.connect.common.OemLoginConfig.oemLogin = false;
        auth.authAgent.doLogin(this, "get_user_info", this, false, null, false, null);
    }


    @Override
    public void onComplete(Object o) {
        String message = "doComplete:授权成功 " + o;
        // All three keys are read before anything is stored. A missing key throws before
        // setOpenId, so the Tencent instance keeps its previous openid and token and no profile
        // request is made.
        JSONObject jSONObject = (JSONObject) o;
        try {
            String openId = jSONObject.getString("openid");
            String accessToken = jSONObject.getString("access_token");
            String expiresIn = jSONObject.getString("expires_in");
            // expires_in is passed on as the string from the response, together with the token.
            tencent.setOpenId(openId);
            tencent.setAccessToken(accessToken, expiresIn);

            Tencent tencent = this.tencent;
            Objects.requireNonNull(tencent);
            SLog.i("openSDK_LOG.Tencent", "getQQToken()");
            QQToken token = tencent.qqAuth.qqToken;
            // The profile request is built from the token of this same instance, after the openid
            // and access token were set on it.
            new com.tencent.connect.UserInfo(token).getUserInfo(new QqLoginCallback(this));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Errors are dropped here. That includes those built in onActivityResult for a null intent, a
     * nonzero error code or an unparsable response when this activity is the resolved listener.
     */
    @Override
    public void onError(UiError uiError) {

    }

    /**
     * Called from onActivityResult for a non-OK result code or a cancel result when this activity
     * is the resolved listener. Nothing is done.
     */
    @Override
    public void onCancel() {

    }

    @Override
    public void onWarning(int i) {

    }

    /**
     * Routes the activity result itself. The request code maps to an action, the action selects a
     * registered listener, and the intent extras decide between complete, error and cancel.
     * Nothing happens when tencent is null.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (this.tencent != null) {
            SLog.i("openSDK_LOG.Tencent", new StringBuilder().append("onActivityResultData() reqcode = ").append(requestCode)
                    .append(", resultcode = ").append(resultCode).append(", data = ").append((Object) null)
                    .append(" ? ").append(intent == null).append(", listener = ")
                    .append((Object) null).append(" ? ").append(false).toString());

            com.tencent.connect.common.UIListenerManager listenerManager = com.tencent.connect.common.UIListenerManager.getInstance();
            Objects.requireNonNull(listenerManager);
            SLog.i("openSDK_LOG.UIListenerManager", "onActivityResult req=" + requestCode + " res=" + resultCode);
            // A request code with no action is logged and then handled like a missing listener.
            String action = SystemUtils.getActionForRequestCode(requestCode);
            IUiListener listener;
            if (action == null) {
                SLog.e("openSDK_LOG.UIListenerManager", "getListner action is null! rquestCode=" + requestCode);
                listener = null;
            } else {
                listener = listenerManager.takeListener(action);
            }
            if (listener == null) {
                // For these three request codes an extra error line is logged before the fallback.
                // Any other code falls back without a log.
                if (requestCode == 11101) {
                    SLog.e("openSDK_LOG.UIListenerManager",
                            "\u767b\u5f55\u7684\u63a5\u53e3\u56de\u8c03\u4e0d\u80fd\u91cd\u65b0\u6784\u5efa\uff0c\u6682\u65f6\u65e0\u6cd5\u63d0\u4f9b\uff0c\u5148\u8bb0\u5f55\u4e0b\u6765\u8fd9\u79cd\u60c5\u51b5\u662f\u5426\u5b58\u5728");
                } else if (requestCode == 11105) {
                    SLog.e("openSDK_LOG.UIListenerManager",
                            "Social Api \u7684\u63a5\u53e3\u56de\u8c03\u9700\u8981\u4f7f\u7528param\u6765\u91cd\u65b0\u6784\u5efa\uff0c\u6682\u65f6\u65e0\u6cd5\u63d0\u4f9b\uff0c\u5148\u8bb0\u5f55\u4e0b\u6765\u8fd9\u79cd\u60c5\u51b5\u662f\u5426\u5b58\u5728");
                } else if (requestCode == 11106) {
                    SLog.e("openSDK_LOG.UIListenerManager",
                            "Social Api \u7684H5\u63a5\u53e3\u56de\u8c03\u9700\u8981\u4f7f\u7528param\u6765\u91cd\u65b0\u6784\u5efa\uff0c\u6682\u65f6\u65e0\u6cd5\u63d0\u4f9b\uff0c\u5148\u8bb0\u5f55\u4e0b\u6765\u8fd9\u79cd\u60c5\u51b5\u662f\u5426\u5b58\u5728");
                }
                // fall back to this activity as the listener
                listener = this;
            }
            if (resultCode == RESULT_OK) {
                if (intent == null) {
                    listener.onError(new UiError(-6, "onActivityResult intent data is null.",
                            "onActivityResult intent data is null."));
                } else {
                    String keyAction = intent.getStringExtra("key_action");
                    // A login with error code 0 but no key_response completes with an empty
                    // JSONObject. In that case onComplete fails at getString("openid"), and the
                    // JSONException is only printed.
                    if ("action_login".equals(keyAction)) {
                        // A missing key_error_code defaults to 0 and so counts as success.
                        int errorCode = intent.getIntExtra("key_error_code", 0);
                        if (errorCode == 0) {
                            String response = intent.getStringExtra("key_response");
                            if (response != null) {
                                try {
                                    // A response that parses completes. One that does not is
                                    // reported as error -4 with the raw response as its detail.
                                    listener.onComplete(Util.parseJson(response));
                                } catch (JSONException e) {
                                    listener.onError(new UiError(-4,
                                            "\u670d\u52a1\u5668\u8fd4\u56de\u6570\u636e\u683c\u5f0f\u6709\u8bef!",
                                            response));
                                    SLog.e("openSDK_LOG.UIListenerManager", "OpenUi, onActivityResult, json error", e);
                                }
                            } else {
                                SLog.d("openSDK_LOG.UIListenerManager", "OpenUi, onActivityResult, onComplete");
                                listener.onComplete(new JSONObject());
                            }
                        } else {
                            SLog.e("openSDK_LOG.UIListenerManager", "OpenUi, onActivityResult, onError = " + errorCode);
                            listener.onError(new UiError(errorCode, intent.getStringExtra("key_error_msg"),
                                    intent.getStringExtra("key_error_detail")));
                        }
                    } else if (!"action_share".equals(keyAction) && !"action_request_avatar".equals(keyAction)
                            && !"action_request_dynamic_avatar".equals(keyAction)
                            && !"action_request_set_emotion".equals(keyAction)) {
                        // Reached for any key_action other than action_login and the four listed
                        // actions, including a null key_action. It gets the same error-code and
                        // response handling as a login, without the log lines.
                        int errorCode = intent.getIntExtra("key_error_code", 0);
                        if (errorCode == 0) {
                            String response = intent.getStringExtra("key_response");
                            if (response != null) {
                                try {
                                    listener.onComplete(Util.parseJson(response));
                                } catch (JSONException e) {
                                    listener.onError(new UiError(-4,
                                            "\u670d\u52a1\u5668\u8fd4\u56de\u6570\u636e\u683c\u5f0f\u6709\u8bef!",
                                            response));
                                }
                            } else {
                                listener.onComplete(new JSONObject());
                            }
                        } else {
                            listener.onError(new UiError(errorCode, intent.getStringExtra("key_error_msg"),
                                    intent.getStringExtra("key_error_detail")));
                        }
                    } else {
                        // The share and avatar actions report through the result and response
                        // extras instead. cancel, error and complete map to the listener methods,
                        // a complete with no response passes {"ret": 0}, and any other result
                        // value reaches no callback.
                        String result = intent.getStringExtra("result");
                        String response = intent.getStringExtra("response");
                        if ("cancel".equals(result)) {
                            listener.onCancel();
                        } else if ("error".equals(result)) {
                            listener.onError(new UiError(-6, "unknown error", response + ""));
                        } else if ("complete".equals(result)) {
                            try {
                                listener.onComplete(new JSONObject(response == null ? "{\"ret\": 0}" : response));
                            } catch (JSONException e) {
                                e.printStackTrace();
                                listener.onError(new UiError(-4, "json error", response + ""));
                            }
                        }
                    }
                }
            } else {
                // Every result code other than RESULT_OK, including RESULT_CANCELED, is reported
                // as a cancel.
                listener.onCancel();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees what the SDK instance created in onCreate holds.
        tencent.releaseResource();
    }

}
