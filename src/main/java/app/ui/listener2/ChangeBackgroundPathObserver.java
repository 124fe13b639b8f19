package app.ui.listener2;

import androidx.lifecycle.Observer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ys.autoqsy.ui.activity.VideoChangeBackgroundActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Passes each new path to the thumbnail adapter on the background-change screen.
 */
public final class ChangeBackgroundPathObserver implements Observer {
    public final VideoChangeBackgroundActivity activity;

    public ChangeBackgroundPathObserver(VideoChangeBackgroundActivity activity) {
        this.activity = activity;
    }

    @Override 
    public final void onChanged(Object obj) {
        VideoChangeBackgroundActivity activity = this.activity;
        String path = (String) obj;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // The adapter LiveData must hold a value, or addData() is called on null. A null path throws at
        // the next check, before the adapter is used.
        BaseQuickAdapter thumbAdapter = activity.thumbAdapterLiveData.getValue();
        Intrinsics.checkNotNullExpressionValue(path, "it");
        thumbAdapter.addData(path);
    }
}
