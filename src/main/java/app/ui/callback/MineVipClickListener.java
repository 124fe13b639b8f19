/*
 * Opens VipOpenActivity only for a user with a non-empty stored token, so with no token the tap is
 * ignored, which is the reverse of MineLoginClickListener's check.
 */
package app.ui.callback;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.ys.autoqsy.ui.activity.VipOpenActivity;
import com.ys.autoqsy.ui.fragment.MineFragment;

import app.user.model.UserStore;

public final class MineVipClickListener implements View.OnClickListener {
    public final MineFragment fragment;

    public MineVipClickListener(MineFragment mineFragment) {
        this.fragment = mineFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (!TextUtils.isEmpty(UserStore.INSTANCE.getUserToken())) {
            this.fragment.startActivity(new Intent(this.fragment.requireContext(), VipOpenActivity.class));
        }
    }
}
