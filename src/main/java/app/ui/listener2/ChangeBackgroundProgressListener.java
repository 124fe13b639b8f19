/*
 * Copies playback progress into the change-background progress bar. Updates are skipped while the
 * activity's isSeeking flag is set, so the bar follows the user's drag instead of the player.
 */
package app.ui.listener2;

import com.ys.autoqsy.databinding.ActivityVideoChangeBackgroundBinding;
import com.ys.autoqsy.ui.activity.VideoChangeBackgroundActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ChangeBackgroundProgressListener implements com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener {
    public final VideoChangeBackgroundActivity activity;

    public ChangeBackgroundProgressListener(VideoChangeBackgroundActivity activity) {
        this.activity = activity;
    }

    @Override // com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener
    public final void onProgress(int progress, int secondaryProgress, int currentPosition, int duration) {
        VideoChangeBackgroundActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (!activity.isSeeking) {
            ActivityVideoChangeBackgroundBinding binding = activity.binding;
            if (binding != null) {
                // The fraction is position over duration as floats: 15000 of 60000 gives 0.25. A
                // duration of 0 yields NaN or infinity rather than an exception.
                binding.progressBar.setProgress(((float) currentPosition) / ((float) duration));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }
}
