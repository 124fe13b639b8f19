/*
 * Play button handler for the speed screen's preview player, which chooses one call from the
 * player's current state. Normal starts playback, playing pauses, paused resumes, and unlisted
 * states are logged through StringHelper. Preparing, buffering, auto-complete, error and 2000 do
 * nothing. Each branch re-reads activity.binding, which must be assigned before any click, or an
 * UninitializedPropertyAccessException is thrown.
 */
package app.ui.listener2;

import android.view.View;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoControlView;
import com.ys.autoqsy.databinding.ActivityVideoSpeedBinding;
import com.ys.autoqsy.ui.activity.VideoSpeedActivity;
import app.util2.StringHelper;

import kotlin.jvm.internal.Intrinsics;

public final class VideoSpeedPlayClickListener implements View.OnClickListener {
    public final VideoSpeedActivity activity;

    public VideoSpeedPlayClickListener(VideoSpeedActivity activity) {
        this.activity = activity;
    }

    @Override 
    public final void onClick(View view) {
        VideoSpeedActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        ActivityVideoSpeedBinding binding = activity.binding;
        if (binding != null) {
            // The state is read once per tap, and at most one player call follows.
            switch (binding.videoPlayer.getCurrentState()) {
                case GSYVideoControlView.CURRENT_STATE_NORMAL:
                    ActivityVideoSpeedBinding startBinding = activity.binding;
                    if (startBinding != null) {
                        startBinding.videoPlayer.startPlayLogic();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                case GSYVideoControlView.CURRENT_STATE_PREPAREING:
                    break;
                case GSYVideoControlView.CURRENT_STATE_PLAYING:
                    ActivityVideoSpeedBinding pauseBinding = activity.binding;
                    if (pauseBinding != null) {
                        // Pausing keeps the position, so the paused branch below can continue with
                        // onVideoResume().
                        pauseBinding.videoPlayer.onVideoPause();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                case GSYVideoControlView.CURRENT_STATE_PLAYING_BUFFERING_START:
                    break;
                case GSYVideoControlView.CURRENT_STATE_PAUSE:
                    ActivityVideoSpeedBinding resumeBinding = activity.binding;
                    if (resumeBinding != null) {
                        resumeBinding.videoPlayer.onVideoResume();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                // Unlike the change-background screen, auto-complete (6) shares the empty handling
                // of error here, so a tap after playback ends does nothing.
                case GSYVideoControlView.CURRENT_STATE_AUTO_COMPLETE:
                case GSYVideoControlView.CURRENT_STATE_ERROR:
                case 2000:
                    break;
                default:
                    // Any state without a case, such as a value outside the listed constants, is
                    // logged with a fixed message and nothing else changes.
                    ActivityVideoSpeedBinding logBinding = activity.binding;
                    if (logBinding != null) {
                        StringHelper.logPlayerState(logBinding.videoPlayer, "initView() 当前播放状态 未知状态");
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
