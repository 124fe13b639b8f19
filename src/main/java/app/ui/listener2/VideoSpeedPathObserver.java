package app.ui.listener2;

import androidx.lifecycle.Observer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ys.autoqsy.ui.activity.VideoSpeedActivity;
import com.ys.autoqsy.ui.adapter.VideoThumbAdapter;

import kotlin.jvm.internal.Intrinsics;

/**
 * Passes each new path to the thumbnail adapter on the speed screen.
 */
public final class VideoSpeedPathObserver implements Observer {
    public final VideoSpeedActivity videoSpeedActivity;

    public VideoSpeedPathObserver(VideoSpeedActivity videoSpeedActivity2) {
        this.videoSpeedActivity = videoSpeedActivity2;
    }

    @Override 
    public final void onChanged(Object obj) {
        VideoSpeedActivity videoSpeedActivity2 = this.videoSpeedActivity;
        String str = (String) obj;
        int flag = VideoSpeedActivity.FLAG;
        Intrinsics.checkNotNullParameter(videoSpeedActivity2, "this$0");
        BaseQuickAdapter baseQuickAdapter = (VideoThumbAdapter) videoSpeedActivity2.thumbAdapterLiveData.getValue();
        // A null path throws here. The adapter LiveData must already hold a value, or addData() is
        // called on null.
        Intrinsics.checkNotNullExpressionValue(str, "it");
        baseQuickAdapter.addData(str);
    }
}
