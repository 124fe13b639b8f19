/*
 * Opens the login dialog only when the stored user token is null or empty, with a
 * LoginCallbackHandler for the mine fragment as its listener; a tap with a token does nothing.
 */
package app.ui.callback;

import android.text.TextUtils;
import android.view.View;

import com.ys.autoqsy.ui.dialog.LoginDialog;
import com.ys.autoqsy.ui.fragment.MineFragment;

import app.user.model.UserStore;

public final class MineLoginClickListener implements View.OnClickListener {
    public final MineFragment fragment;

    public MineLoginClickListener(MineFragment mineFragment) {
        this.fragment = mineFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (TextUtils.isEmpty(UserStore.INSTANCE.getUserToken())) {
            LoginDialog dialog = new LoginDialog();
            dialog.show(this.fragment.getChildFragmentManager(), "LoginDialog");
            // Setting the listener after show still works, because show only schedules the
            // dialog's transaction instead of running it at once.
            dialog.listener = new LoginCallbackHandler(this.fragment);
        }
    }
}
