/*
 * Starts VideoFollowAuthorActivity when its view is clicked, using the held history fragment both
 * for the context and to launch it; the listener keeps no other state.
 */
package app.ui.callback;

import android.content.Intent;
import android.view.View;

import com.ys.autoqsy.ui.activity.VideoFollowAuthorActivity;
import com.ys.autoqsy.ui.fragment.HistoryFragment;

public final class HistoryFollowClickListener implements View.OnClickListener {
    public final HistoryFragment fragment;

    public HistoryFollowClickListener(HistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // requireContext throws if the fragment is no longer attached, so this relies on clicks
        // arriving only while the fragment is attached.
        this.fragment.startActivity(new Intent(this.fragment.requireContext(), VideoFollowAuthorActivity.class));
    }
}
