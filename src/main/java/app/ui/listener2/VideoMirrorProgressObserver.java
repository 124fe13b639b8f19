/*
 * Observer that shows processing progress in the activity's loading dialog as the hint string
 * followed by the percentage.
 */
package app.ui.listener2;

import androidx.lifecycle.Observer;

import com.ys.autoqsy.R;
import com.ys.autoqsy.ui.activity.VideoMirrorActivity;

import kotlin.jvm.internal.Intrinsics;

public final class VideoMirrorProgressObserver implements Observer {
    public final VideoMirrorActivity activity;

    public VideoMirrorProgressObserver(VideoMirrorActivity videoMirrorActivity) {
        this.activity = videoMirrorActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        VideoMirrorActivity videoMirrorActivity = this.activity;
        // The cast assumes Integer values; any other type throws ClassCastException.
        Integer num =(Integer)obj;
        Intrinsics.checkNotNullParameter(videoMirrorActivity, "this$0");
        // For example, a value of 42 gives the hint text then 42% ; a null Integer would show as
        // null%.
        videoMirrorActivity.getLoadingDialog().setDisposeHint(videoMirrorActivity.getString(R.string.video_mirror_hint_loading) + num + '%');
    }
}
