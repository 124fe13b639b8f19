package app.ui.listener2;

import androidx.lifecycle.Observer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ys.autoqsy.ui.activity.VideoChangeBackgroundActivity;
import com.ys.autoqsy.ui.adapter.VideoThumbAdapter;

import kotlin.jvm.internal.Intrinsics;

/**
 * Passes each new path to the thumbnail adapter on the background-change screen.
 */
public final class ChangeBackgroundPathObserver implements Observer {
    public final VideoChangeBackgroundActivity videoChangeBackgroundActivity;

    public ChangeBackgroundPathObserver(VideoChangeBackgroundActivity videoChangeBackgroundActivity2) {
        this.videoChangeBackgroundActivity = videoChangeBackgroundActivity2;
    }

    @Override 
    public final void onChanged(Object obj) {
        VideoChangeBackgroundActivity videoChangeBackgroundActivity2 = this.videoChangeBackgroundActivity;
        String str = (String) obj;
        int flag = VideoChangeBackgroundActivity.FLAG;
        Intrinsics.checkNotNullParameter(videoChangeBackgroundActivity2, "this$0");
        // The adapter LiveData must hold a value, or b() is called on null. A null path throws at
        // the next check, before the adapter is used.
        BaseQuickAdapter baseQuickAdapter = (VideoThumbAdapter) videoChangeBackgroundActivity2.thumbAdapterLiveData.getValue();
        Intrinsics.checkNotNullExpressionValue(str, "it");
        baseQuickAdapter.addData(str);
    }
}
