package app.ui.listener2;

import android.content.Intent;
import android.view.View;

import com.ys.autoqsy.databinding.ActivityVideoChangeBackgroundBinding;
import com.ys.autoqsy.ui.activity.AudioSelectActivity;
import com.ys.autoqsy.ui.activity.VideoChangeBackgroundActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Opens audio selection from the background-change screen.
 */
public final class ChangeBackgroundAudioClickListener implements View.OnClickListener {
    public final VideoChangeBackgroundActivity videoChangeBackgroundActivity;

    public ChangeBackgroundAudioClickListener(VideoChangeBackgroundActivity videoChangeBackgroundActivity2) {
        this.videoChangeBackgroundActivity = videoChangeBackgroundActivity2;
    }

    @Override 
    public final void onClick(View view) {
        VideoChangeBackgroundActivity videoChangeBackgroundActivity2 = this.videoChangeBackgroundActivity;
        int flag = VideoChangeBackgroundActivity.FLAG;
        Intrinsics.checkNotNullParameter(videoChangeBackgroundActivity2, "this$0");
        ActivityVideoChangeBackgroundBinding activityVideoChangeBackgroundBinding = videoChangeBackgroundActivity2.binding;
        if (activityVideoChangeBackgroundBinding != null) {
            // The player is paused and then reset before leaving, so it is stopped while the audio
            // screen is in front. A missing binding throws before the new screen starts.
            activityVideoChangeBackgroundBinding.videoPlayer.onVideoPause();
            ActivityVideoChangeBackgroundBinding activityVideoChangeBackgroundBinding2 = videoChangeBackgroundActivity2.binding;
            if (activityVideoChangeBackgroundBinding2 != null) {
                activityVideoChangeBackgroundBinding2.videoPlayer.onVideoReset();
                // Started for a result (request code FLAG): the chosen audio comes back to
                // VideoChangeBackgroundActivity.onActivityResult.
                videoChangeBackgroundActivity2.startActivityForResult(new Intent(videoChangeBackgroundActivity2, AudioSelectActivity.class), VideoChangeBackgroundActivity.FLAG);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
