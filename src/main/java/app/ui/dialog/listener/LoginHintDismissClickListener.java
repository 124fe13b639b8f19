/*
 * Closes the LoginHintDialog on click without notifying its listener, so onAction runs only on the
 * confirm path.
 */
package app.ui.dialog.listener;

import android.view.View;

import com.ys.autoqsy.ui.dialog.LoginHintDialog;

public final class LoginHintDismissClickListener implements View.OnClickListener {
    public final LoginHintDialog dialog;

    public LoginHintDismissClickListener(LoginHintDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        int i = LoginHintDialog.defaultValue;
        dialog.dismiss();
    }
}
