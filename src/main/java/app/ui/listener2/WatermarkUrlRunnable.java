package app.ui.listener2;

import com.ys.autoqsy.databinding.ActivityVideoRemoveWatermarkBinding;
import com.ys.autoqsy.ui.activity.VideoRemoveWatermarkActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Parses whatever the input field holds when the runnable runs, not when it was posted, so later
 * edits are included.
 */
public final class WatermarkUrlRunnable implements Runnable {
    public final VideoRemoveWatermarkActivity videoRemoveWatermarkActivity;

    public WatermarkUrlRunnable(VideoRemoveWatermarkActivity videoRemoveWatermarkActivity2) {
        this.videoRemoveWatermarkActivity = videoRemoveWatermarkActivity2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        VideoRemoveWatermarkActivity videoRemoveWatermarkActivity2 = this.videoRemoveWatermarkActivity;
        int flag = VideoRemoveWatermarkActivity.FLAG;
        Intrinsics.checkNotNullParameter(videoRemoveWatermarkActivity2, "this$0");
        ActivityVideoRemoveWatermarkBinding activityVideoRemoveWatermarkBinding = videoRemoveWatermarkActivity2.binding;
        // The binding must be assigned, or Kotlin's lateinit exception is thrown. An empty field
        // is passed on unchanged.
        if (activityVideoRemoveWatermarkBinding != null) {
            videoRemoveWatermarkActivity2.getViewModel().getRemoveWatermarkVideo(activityVideoRemoveWatermarkBinding.inputEdit.getText().toString(), videoRemoveWatermarkActivity2);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
