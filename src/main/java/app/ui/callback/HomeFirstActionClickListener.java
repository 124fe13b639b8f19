/*
 * Gates the first home action on the fragment's login check; when it passes, storage permission is
 * requested with a new IgnoredGrantCallback, and otherwise the click does nothing.
 */
package app.ui.callback;

import android.view.View;

import com.ys.autoqsy.ui.fragment.HomePageFragment;

public final class HomeFirstActionClickListener implements View.OnClickListener {
    public final HomePageFragment fragment;

    public HomeFirstActionClickListener(HomePageFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (this.fragment.checkLogin()) {
            this.fragment.requestStoragePermission(new IgnoredGrantCallback());
        }
    }
}
