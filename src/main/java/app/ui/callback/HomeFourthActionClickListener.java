/*
 * Gates the fourth home action on the fragment's login check; when it passes, storage permission
 * is requested with a FollowAuthorPermissionCallback bound to the same fragment.
 */
package app.ui.callback;

import android.view.View;

import com.ys.autoqsy.ui.fragment.HomePageFragment;

public final class HomeFourthActionClickListener implements View.OnClickListener {
    public final HomePageFragment fragment;

    public HomeFourthActionClickListener(HomePageFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (this.fragment.checkLogin()) {
            this.fragment.requestStoragePermission(new FollowAuthorPermissionCallback(this.fragment));
        }
    }
}
