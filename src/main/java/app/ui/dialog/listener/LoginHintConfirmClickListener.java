/*
 * Handles the confirm button of LoginHintDialog. It calls onAction on the dialog's listener when
 * one is set, then dismisses, so the action runs before the dialog closes.
 */
package app.ui.dialog.listener;

import android.view.View;

import com.ys.autoqsy.ui.dialog.LoginHintDialog;

public final class LoginHintConfirmClickListener implements View.OnClickListener {
    public final LoginHintDialog dialog;

    public LoginHintConfirmClickListener(LoginHintDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        int i = LoginHintDialog.defaultValue;
        LoginHintDialog.ResultCallback callback = dialog.listener;
        if (callback != null) {
            callback.onAction();
        }
        dialog.dismiss();
    }
}
