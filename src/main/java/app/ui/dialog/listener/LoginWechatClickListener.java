/*
 * Starts WeChat login from the LoginDialog. If the agreement checkbox is unticked, it shows a long
 * toast and sends nothing. Otherwise it sends a SendAuth request for the user-info scope. This
 * listener neither shows the loading view nor dismisses the dialog.
 */
package app.ui.dialog.listener;

import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.ys.autoqsy.R;
import com.ys.autoqsy.databinding.DialogLoginBinding;
import com.ys.autoqsy.ui.dialog.LoginDialog;

import app.media2.WeChatHelper;

public final class LoginWechatClickListener implements View.OnClickListener {
    public final LoginDialog dialog;

    public LoginWechatClickListener(LoginDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        int i = LoginDialog.defaultValue;
        DialogLoginBinding binding = dialog.binding;
        if (!binding.checkBox.isChecked()) {
            ToastUtils.showLong(R.string.agree_agreement_first);
        } else {
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "none";
            // WeChatHelper.wxApi must already be set by the time this branch runs.
            IWXAPI api = WeChatHelper.wxApi;
            api.sendReq(req);
        }
    }
}
