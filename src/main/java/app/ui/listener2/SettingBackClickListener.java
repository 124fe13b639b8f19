package app.ui.listener2;

import android.view.View;

import com.ys.autoqsy.ui.activity.SettingActivity;

import i.q.c.j_2;

/**
 * Back button on the settings screen; finishes the activity.
 */
public final class SettingBackClickListener implements View.OnClickListener {
    public final SettingActivity activity;

    public SettingBackClickListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SettingActivity settingActivity = this.activity;
        j_2.e(settingActivity, "this$0");
        settingActivity.finish();
    }
}
