/*
 * Drives the watermark-removal screen from a StateData LiveData. Ordinal 0 shows the loading
 * dialog, and 1 dismisses it with a parse-failed toast. Ordinal 2 dismisses it and, for a
 * VideoHistory with a non-empty video URL, starts the download through the view model.
 */
package app.ui.listener2;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import app.event.StateData;
import app.model2.VideoHistory;
import com.ys.autoqsy.R;
import com.ys.autoqsy.ui.activity.VideoRemoveWatermarkActivity;

import kotlin.jvm.internal.Intrinsics;

public final class RemoveWatermarkStateObserver implements Observer {
    public final VideoRemoveWatermarkActivity activity;

    public RemoveWatermarkStateObserver(VideoRemoveWatermarkActivity activity) {
        this.activity = activity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        VideoRemoveWatermarkActivity activity = this.activity;
        StateData stateData = (StateData) obj;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        int ordinal = stateData.state.ordinal();
        // Ordinals follow the enum's declaration order. Any ordinal other than 0, 1 or 2 leaves
        // the dialog as it is.
        if (ordinal != 0) {
            if (ordinal == 1) {
                activity.getLoadingDialog().dismiss();
                ToastUtils.showShort(R.string.video_parse_failed);
            } else if (ordinal == 2) {
                activity.getLoadingDialog().dismiss();
                VideoHistory videoHistory = (VideoHistory) stateData.data;
                // Ordinal 2 with null data dismisses the dialog but shows no toast and starts
                // nothing.
                if (videoHistory != null) {
                    Intrinsics.stringPlus("initView: ", GsonUtils.toJson(videoHistory));
                    if (TextUtils.isEmpty(videoHistory.getVideoUrl())) {
                        ToastUtils.showShort(R.string.video_parse_failed);
                    } else {
                        // The title fills both arguments after the URL, and the VideoHistory
                        // itself is passed last.
                        activity.getViewModel().downloadVideo(videoHistory.getVideoUrl(), videoHistory.getTitle(), videoHistory.getTitle(), videoHistory);
                    }
                }
            }
        } else {
            activity.getLoadingDialog().show(activity.getSupportFragmentManager(), "VideoAnalysisLoadingDialog");
        }
    }
}
