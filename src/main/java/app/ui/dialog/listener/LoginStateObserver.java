/*
 * Reacts to a login result posted as a Boolean and hides the LoginDialog's loading view in both
 * cases. On success it shows a toast, notifies the dialog's listener and dismisses. On failure it
 * only shows a toast and leaves the dialog open.
 */
package app.ui.dialog.listener;

import android.view.View;

import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.ToastUtils;
import com.ys.autoqsy.R;
import com.ys.autoqsy.databinding.DialogLoginBinding;
import com.ys.autoqsy.ui.dialog.LoginDialog;

public final class LoginStateObserver implements Observer {
    public final LoginDialog dialog;

    public LoginStateObserver(LoginDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onChanged(Object t) {
        // The observed value must be a non-null Boolean, because anything else fails at this cast
        // or at the unboxing below.
        Boolean success = (Boolean) t;
        int i = LoginDialog.defaultValue;
        DialogLoginBinding binding = dialog.binding;
        binding.loadingView.setVisibility(View.GONE);
        if (success) {
            ToastUtils.showShort(R.string.login_success);
            LoginDialog.ResultCallback callback = dialog.listener;
            if (callback != null) {
                callback.onAction();
            }
            dialog.dismiss();
        } else {
            ToastUtils.showShort(R.string.login_failed);
        }
    }
}
