/*
 * Click handler for the left mirror option in VideoMirrorActivity. It starts the player if it is
 * not playing, sets mirror mode 2, frames the left container, clears the right one, and records
 * leftSelected true and rightSelected false.
 */
package app.ui.listener2;

import android.view.View;

import com.ys.autoqsy.R;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoControlView;
import com.ys.autoqsy.databinding.ActivityVideoMirrorBinding;
import com.ys.autoqsy.ui.activity.VideoMirrorActivity;

import kotlin.jvm.internal.Intrinsics;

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
            // Any state other than playing, including pause, goes through startPlayLogic instead
            // of a resume.
            if (binding.videoPlayer.getCurrentState() != GSYVideoControlView.CURRENT_STATE_PLAYING) {
                ActivityVideoMirrorBinding startBinding = videoMirrorActivity.binding;
                if (startBinding != null) {
                    startBinding.videoPlayer.startPlayLogic();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }

            ActivityVideoMirrorBinding mirrorBinding = videoMirrorActivity.binding;
            if (mirrorBinding != null) {
                // The mirror mode is set right after the start request, without waiting for the
                // player to reach playing.
                mirrorBinding.videoPlayer.setMirror(2);

                ActivityVideoMirrorBinding leftBinding = videoMirrorActivity.binding;
                if (leftBinding != null) {
                    // The background swap is the visible selection cue: a blue frame on the chosen
                    // side and a transparent one on the other.
                    leftBinding.leftContainer.setBackgroundResource(R.drawable.blue_rect_frame);

                    ActivityVideoMirrorBinding rightBinding = videoMirrorActivity.binding;
                    if (rightBinding != null) {
                        rightBinding.rightContainer.setBackgroundResource(R.drawable.transparent_rect);
                        // Both flags are written together, so exactly one side reads as selected
                        // afterwards.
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
            // A null binding means it was never initialized; the helper throws before the player
            // is touched.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
