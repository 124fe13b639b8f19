/*
 * Click handler that opens a LoginOutHintDialog titled with the logout string and attaches a
 * SettingLogoutListener to handle the dialog's outcome.
 */
package app.ui.listener2;

import android.os.Bundle;
import android.view.View;

import com.ys.autoqsy.R;
import com.ys.autoqsy.ui.activity.SettingActivity;
import com.ys.autoqsy.ui.dialog.LoginOutHintDialog;

import kotlin.jvm.internal.Intrinsics;

public final class SettingLogoutClickListener implements View.OnClickListener {
    public final SettingActivity activity;

    public SettingLogoutClickListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SettingActivity settingActivity = this.activity;
        Intrinsics.checkNotNullParameter(settingActivity, "this$0");
        String string = settingActivity.getString(R.string.activity_setting_tv_login_out);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.activity_setting_tv_login_out)");
        Intrinsics.checkNotNullParameter(string, "title");

        // The title reaches the dialog through its arguments Bundle under the key title, so the
        // dialog must read that same key.
        Bundle bundle = new Bundle();
        bundle.putString("title", string);
        LoginOutHintDialog dialog = new LoginOutHintDialog();
        dialog.setArguments(bundle);
        dialog.show(settingActivity.getSupportFragmentManager(), "LoginOutHintDialog");
        // The listener is assigned after show, which commits the fragment transaction
        // asynchronously, so the field is set before the dialog's view exists.
        dialog.listener = new SettingLogoutListener(settingActivity);
    }
}
