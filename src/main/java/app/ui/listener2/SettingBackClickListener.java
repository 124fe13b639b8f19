/*
 * Click handler that closes the SettingActivity it was built with by calling finish on it.
 */
package app.ui.listener2;

import android.view.View;

import com.ys.autoqsy.ui.activity.SettingActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SettingBackClickListener implements View.OnClickListener {
    public final SettingActivity activity;

    public SettingBackClickListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SettingActivity settingActivity = this.activity;
        // A null captured activity throws here before finish is called.
        Intrinsics.checkNotNullParameter(settingActivity, "this$0");
        settingActivity.finish();
    }
}
