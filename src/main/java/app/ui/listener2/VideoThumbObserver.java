/*
 * Observer that appends each emitted thumbnail path to the crop screen's thumbnail adapter, one
 * item per value.
 */
package app.ui.listener2;

import androidx.lifecycle.Observer;

import com.ys.autoqsy.ui.activity.VideoSizeCutActivity;
import com.ys.autoqsy.ui.adapter.VideoThumbAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class VideoThumbObserver implements Observer {
    public final VideoSizeCutActivity activity;

    public VideoThumbObserver(VideoSizeCutActivity videoSizeCutActivity) {
        this.activity = videoSizeCutActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        VideoSizeCutActivity videoSizeCutActivity = this.activity;
        String path = (String) obj;
        Intrinsics.checkNotNullParameter(videoSizeCutActivity, "this$0");
        VideoThumbAdapter adapter = videoSizeCutActivity.getVideoThumbAdapter();
        // A null path throws here instead of being added; addData appends to the end of the list
        // and notifies the inserted row.
        Intrinsics.checkNotNullExpressionValue(path, "it");
        adapter.addData(path);
    }
}
