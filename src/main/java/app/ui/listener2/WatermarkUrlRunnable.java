/*
 * Submits the text currently in the watermark screen's input field to the view model's
 * getRemoveWatermarkVideo, together with the activity itself. The text is read when run()
 * executes, not when the runnable is created, so edits made in between are included.
 */
package app.ui.listener2;

import com.ys.autoqsy.databinding.ActivityVideoRemoveWatermarkBinding;
import com.ys.autoqsy.ui.activity.VideoRemoveWatermarkActivity;

import kotlin.jvm.internal.Intrinsics;

public final class WatermarkUrlRunnable implements Runnable {
    public final VideoRemoveWatermarkActivity activity;

    public WatermarkUrlRunnable(VideoRemoveWatermarkActivity activity) {
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        VideoRemoveWatermarkActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // binding must already be assigned when this runs, or an
        // UninitializedPropertyAccessException is thrown.
        ActivityVideoRemoveWatermarkBinding activityVideoRemoveWatermarkBinding = activity.binding;
        if (activityVideoRemoveWatermarkBinding != null) {
            activity.getViewModel().getRemoveWatermarkVideo(activityVideoRemoveWatermarkBinding.inputEdit.getText().toString(), activity);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
