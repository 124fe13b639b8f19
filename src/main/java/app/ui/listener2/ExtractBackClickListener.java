package app.ui.listener2;

import android.view.View;

import com.ys.autoqsy.ui.activity.VideoExtractShowActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * The back button goes through onBackPressed, so any back handling the activity adds still runs,
 * unlike a bare finish().
 */
public final class ExtractBackClickListener implements View.OnClickListener {
    public final VideoExtractShowActivity videoExtractShowActivity;

    public ExtractBackClickListener(VideoExtractShowActivity videoExtractShowActivity2) {
        this.videoExtractShowActivity = videoExtractShowActivity2;
    }

    @Override 
    public final void onClick(View view) {
        VideoExtractShowActivity videoExtractShowActivity2 = this.videoExtractShowActivity;
        int flag = VideoExtractShowActivity.FLAG;
        Intrinsics.checkNotNullParameter(videoExtractShowActivity2, "this$0");
        videoExtractShowActivity2.onBackPressed();
    }
}
