/*
 * Opens the audio picker from the change-background screen. The preview player is paused and then
 * reset before the picker starts, so the video is not left running behind it.
 */
package app.ui.listener2;

import android.content.Intent;
import android.view.View;

import com.ys.autoqsy.databinding.ActivityVideoChangeBackgroundBinding;
import com.ys.autoqsy.ui.activity.AudioSelectActivity;
import com.ys.autoqsy.ui.activity.VideoChangeBackgroundActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ChangeBackgroundAudioClickListener implements View.OnClickListener {
    public final VideoChangeBackgroundActivity activity;

    public ChangeBackgroundAudioClickListener(VideoChangeBackgroundActivity activity) {
        this.activity = activity;
    }

    @Override 
    public final void onClick(View view) {
        VideoChangeBackgroundActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        ActivityVideoChangeBackgroundBinding binding = activity.binding;
        // binding must be assigned before any click arrives. Each read of the field is checked
        // again, and a null value throws UninitializedPropertyAccessException rather than a
        // NullPointerException.
        if (binding != null) {
            binding.videoPlayer.onVideoPause();
            ActivityVideoChangeBackgroundBinding resetBinding = activity.binding;
            if (resetBinding != null) {
                // The reset comes after the pause and before AudioSelectActivity is started.
                resetBinding.videoPlayer.onVideoReset();
                // Started for a result (request code FLAG): the chosen audio comes back to
                // VideoChangeBackgroundActivity.onActivityResult.
                activity.startActivityForResult(new Intent(activity, AudioSelectActivity.class), VideoChangeBackgroundActivity.FLAG);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
