package app.ui.listener2;

import android.view.View;

import com.ys.autoqsy.R;
import com.ys.autoqsy.databinding.ActivityVideoMirrorBinding;
import com.ys.autoqsy.ui.activity.VideoMirrorActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Selects the left mirror option, starting playback first if the player is not in state 2.
 */
public final class VideoMirrorClickListener implements View.OnClickListener {
    public final VideoMirrorActivity activity;

    public VideoMirrorClickListener(VideoMirrorActivity videoMirrorActivity) {
        this.activity = videoMirrorActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        VideoMirrorActivity videoMirrorActivity = this.activity;
        Intrinsics.checkNotNullParameter(videoMirrorActivity, "this$0");
        ActivityVideoMirrorBinding binding = videoMirrorActivity.binding;
        if (binding != null) {
            // Any state other than 2 restarts through startPlayLogic before the mirror is applied.
            if (binding.videoPlayer.getCurrentState() != 2) {
                ActivityVideoMirrorBinding binding2 = videoMirrorActivity.binding;
                if (binding2 != null) {
                    binding2.videoPlayer.startPlayLogic();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }

            ActivityVideoMirrorBinding binding3 = videoMirrorActivity.binding;
            if (binding3 != null) {
                // Mirror mode 2 goes with the left panel; the highlight and the flags below must
                // stay in step with it.
                binding3.videoPlayer.setMirror(2);

                ActivityVideoMirrorBinding binding4 = videoMirrorActivity.binding;
                if (binding4 != null) {
                    binding4.leftContainer.setBackgroundResource(R.drawable.blue_rect_frame);

                    ActivityVideoMirrorBinding binding5 = videoMirrorActivity.binding;
                    if (binding5 != null) {
                        binding5.rightContainer.setBackgroundResource(R.drawable.transparent_rect);
                        // Exactly one side is selected at a time, so the right flag is cleared
                        // together with setting the left one.
                        videoMirrorActivity.leftSelected = true;
                        videoMirrorActivity.rightSelected = false;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            // Binding is read fresh at every step, and any unset read throws.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
