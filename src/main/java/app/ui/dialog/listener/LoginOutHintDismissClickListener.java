/*
 * Closes the LoginOutHintDialog on click. Its listener is not consulted, so the confirm action
 * does not run on this path.
 */
package app.ui.dialog.listener;

import android.view.View;

import com.ys.autoqsy.ui.dialog.LoginOutHintDialog;

public final class LoginOutHintDismissClickListener implements View.OnClickListener {
    public final LoginOutHintDialog dialog;

    public LoginOutHintDismissClickListener(LoginOutHintDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        int i = LoginOutHintDialog.defaultValue;
        dialog.dismiss();
    }
}
