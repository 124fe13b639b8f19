/*
 * Handles the confirm button of LoginOutHintDialog. It calls onAction on the dialog's listener if
 * one is set, then dismisses the dialog. Without a listener, confirming simply closes it.
 */
package app.ui.dialog.listener;

import android.view.View;

import com.ys.autoqsy.ui.dialog.LoginOutHintDialog;

public final class LoginOutHintConfirmClickListener implements View.OnClickListener {
    public final LoginOutHintDialog dialog;

    public LoginOutHintConfirmClickListener(LoginOutHintDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        int i = LoginOutHintDialog.defaultValue;
        LoginOutHintDialog.ResultCallback callback = dialog.listener;
        if (callback != null) {
            callback.onAction();
        }
        dialog.dismiss();
    }
}
