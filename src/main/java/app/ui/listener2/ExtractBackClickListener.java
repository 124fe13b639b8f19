/*
 * Back button for the extract screen. A tap calls onBackPressed() rather than finish(), so any
 * back handling VideoExtractShowActivity defines runs just as it does for the system back key.
 */
package app.ui.listener2;

import android.view.View;

import com.ys.autoqsy.ui.activity.VideoExtractShowActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ExtractBackClickListener implements View.OnClickListener {
    public final VideoExtractShowActivity activity;

    public ExtractBackClickListener(VideoExtractShowActivity activity) {
        this.activity = activity;
    }

    @Override 
    public final void onClick(View view) {
        VideoExtractShowActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.onBackPressed();
    }
}
