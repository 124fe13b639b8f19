// Stand-in for the QQ open SDK's com.tencent.tauth.IUiListener; the SDK (com.tencent.tauth:qqopensdk) is not served
// by any registry here.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();

    void onWarning(int code);
}
