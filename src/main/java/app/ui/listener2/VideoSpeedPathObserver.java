package app.ui.listener2;

import androidx.lifecycle.Observer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ys.autoqsy.ui.activity.VideoSpeedActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Passes each new path to the thumbnail adapter on the speed screen.
 */
public final class VideoSpeedPathObserver implements Observer {
    public final VideoSpeedActivity activity;

    public VideoSpeedPathObserver(VideoSpeedActivity activity) {
        this.activity = activity;
    }

    @Override 
    public final void onChanged(Object obj) {
        VideoSpeedActivity activity = this.activity;
        String path = (String) obj;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        BaseQuickAdapter thumbAdapter = activity.thumbAdapterLiveData.getValue();
        // A null path throws here. The adapter LiveData must already hold a value, or addData() is
        // called on null.
        Intrinsics.checkNotNullExpressionValue(path, "it");
        thumbAdapter.addData(path);
    }
}
