/*
 * Player progress listener that copies the playback position onto the crop screen's range seek
 * bar, except while the user is dragging.
 */
package app.ui.listener2;

import com.ys.autoqsy.databinding.ActivityVideoSizeCutBinding;
import com.ys.autoqsy.ui.activity.VideoSizeCutActivity;

import kotlin.jvm.internal.Intrinsics;

public final class VideoSizeCutProgressListener implements com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener {
    public final VideoSizeCutActivity activity;

    public VideoSizeCutProgressListener(VideoSizeCutActivity videoSizeCutActivity) {
        this.activity = videoSizeCutActivity;
    }

    @Override // com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener
    public final void onProgress(int progress, int secondaryProgress, final int currentPosition, final int duration) {
        VideoSizeCutActivity videoSizeCutActivity = this.activity;
        Intrinsics.checkNotNullParameter(videoSizeCutActivity, "this$0");
        // While isDragging is true, updates are skipped so the player does not move the bar under
        // the user's finger.
        if (!videoSizeCutActivity.isDragging) {
            ActivityVideoSizeCutBinding binding = videoSizeCutActivity.binding;
            if (binding != null) {
                // Progress is the float fraction currentPosition over duration, for example 15000
                // of 60000 gives 0.25; a zero duration gives NaN when the position is also zero
                // and infinity otherwise.
                binding.cutRangeSeekBar.setProgress((float) currentPosition / duration);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }
}
