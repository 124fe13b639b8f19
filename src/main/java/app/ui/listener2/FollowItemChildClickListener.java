/*
 * Handles taps on child views inside follow-list rows. Only the follow_item_cancel view acts: it
 * opens CancelFollowDialog and hands it a FollowCancelListener holding the activity, the row's
 * author and the row position.
 */
package app.ui.listener2;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import app.model2.VideoAuthor;
import com.ys.autoqsy.R;
import com.ys.autoqsy.ui.activity.FollowActivity;
import com.ys.autoqsy.ui.dialog.CancelFollowDialog;

import kotlin.jvm.internal.Intrinsics;

public final class FollowItemChildClickListener implements com.chad.library.adapter.base.listener.OnItemChildClickListener {
    public final FollowActivity activity;

    public FollowItemChildClickListener(FollowActivity activity) {
        this.activity = activity;
    }

    @Override 
    public final void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        FollowActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(baseQuickAdapter, "$noName_0");
        Intrinsics.checkNotNullParameter(view, "view");
        // The author is looked up before the view id is checked. Any child tap therefore needs a
        // valid position in the adapter data, or get() throws.
        VideoAuthor videoAuthor = activity.getFollowAdapter().getData().get(position);
        // Any other child id does nothing after the lookup.
        if (view.getId() == R.id.follow_item_cancel) {
            CancelFollowDialog cancelFollowDialog = new CancelFollowDialog();
            cancelFollowDialog.show(activity.getSupportFragmentManager(), "CancelFollowDialog");
            FollowCancelListener followCancelListener = new FollowCancelListener(activity, videoAuthor, position);
            Intrinsics.checkNotNullParameter(followCancelListener, "listener");
            cancelFollowDialog.callback = followCancelListener;
        }
    }
}
