/*
 * Closes the LoginDialog on click. No login request is sent and the dialog's result listener is
 * not notified.
 */
package app.ui.dialog.listener;

import android.view.View;

import com.ys.autoqsy.ui.dialog.LoginDialog;

public final class LoginDismissClickListener implements View.OnClickListener {
    public final LoginDialog dialog;

    public LoginDismissClickListener(LoginDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        int i = LoginDialog.defaultValue;
        dialog.dismiss();
    }
}
