package app.ui.listener2;

import androidx.lifecycle.Observer;

import com.ys.autoqsy.ui.activity.VideoSizeCutActivity;
import com.ys.autoqsy.ui.adapter.VideoThumbAdapter;

import i.q.c.j_2;

/**
 * Appends each thumbnail path posted by the view model to the thumbnail adapter.
 */
public final class VideoThumbObserver implements Observer {
    public final VideoSizeCutActivity activity;

    public VideoThumbObserver(VideoSizeCutActivity videoSizeCutActivity) {
        this.activity = videoSizeCutActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        VideoSizeCutActivity videoSizeCutActivity = this.activity;
        String str =(String)obj;
        j_2.e(videoSizeCutActivity, "this$0");
        // The adapter comes from a lazy delegate and is created on first access.
        VideoThumbAdapter adapter =(VideoThumbAdapter)videoSizeCutActivity.videoThumbAdapter$delegate.getValue();
        // The posted path must not be null.
        j_2.d(str, "it");
        adapter.b(str);
    }
}
