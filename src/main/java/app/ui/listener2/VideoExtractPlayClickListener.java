/*
 * Play button handler for VideoExtractAudioActivity that toggles its player based on the current
 * state: normal starts playback, playing pauses and pause resumes. Preparing, buffering start,
 * auto complete, error and 2000 are ignored, and any other state is only logged.
 */
package app.ui.listener2;

import android.view.View;

import app.util2.StringHelper;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoControlView;
import com.ys.autoqsy.databinding.ActivityVideoExtractAudioBinding;
import com.ys.autoqsy.ui.activity.VideoExtractAudioActivity;

import kotlin.jvm.internal.Intrinsics;

public final class VideoExtractPlayClickListener implements View.OnClickListener {
    public final VideoExtractAudioActivity activity;

    public VideoExtractPlayClickListener(VideoExtractAudioActivity videoExtractAudioActivity) {
        this.activity = videoExtractAudioActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        VideoExtractAudioActivity videoExtractAudioActivity = this.activity;
        Intrinsics.checkNotNullParameter(videoExtractAudioActivity, "this$0");

        ActivityVideoExtractAudioBinding binding = videoExtractAudioActivity.binding;
        if (binding != null) {
            // The state is read once and every branch decides from this value, though each
            // re-reads the binding field before acting.
            int currentState = binding.videoPlayer.getCurrentState();
            if (currentState != GSYVideoControlView.CURRENT_STATE_NORMAL) {
                // Preparing and buffering start have no branch of their own, so taps while loading
                // do nothing.
                if (currentState != GSYVideoControlView.CURRENT_STATE_PREPAREING) {
                    if (currentState != GSYVideoControlView.CURRENT_STATE_PLAYING) {
                        if (currentState != GSYVideoControlView.CURRENT_STATE_PLAYING_BUFFERING_START) {
                            if (currentState != GSYVideoControlView.CURRENT_STATE_PAUSE) {
                                // Auto complete and error fall through with no action, so tapping
                                // after the end or after a failure does not restart the video;
                                // only states outside the listed set are logged.
                                if (currentState != GSYVideoControlView.CURRENT_STATE_AUTO_COMPLETE && currentState != GSYVideoControlView.CURRENT_STATE_ERROR && currentState != 2000) {
                                    ActivityVideoExtractAudioBinding logBinding = videoExtractAudioActivity.binding;
                                    if (logBinding != null) {
                                        // The log text reads as initView reporting an unknown
                                        // playback state, although it runs from a click.
                                        StringHelper.logPlayerState(logBinding.videoPlayer, "initView() 当前播放状态 未知状态");
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                }
                            } else {
                                ActivityVideoExtractAudioBinding resumeBinding = videoExtractAudioActivity.binding;
                                if (resumeBinding != null) {
                                    // Pause leads to onVideoResume, which continues from the
                                    // paused position.
                                    resumeBinding.videoPlayer.onVideoResume();
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            }
                        }
                    } else {
                        ActivityVideoExtractAudioBinding pauseBinding = videoExtractAudioActivity.binding;
                        if (pauseBinding != null) {
                            // Playing leads to onVideoPause, so a second tap on this button
                            // resumes through the pause branch.
                            pauseBinding.videoPlayer.onVideoPause();
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                }
            } else {
                ActivityVideoExtractAudioBinding startBinding = videoExtractAudioActivity.binding;
                if (startBinding != null) {
                    // Normal is the only state that leads to startPlayLogic, so this is the only
                    // path that begins playback.
                    startBinding.videoPlayer.startPlayLogic();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
        } else {
            // A null binding means it was never initialized; the helper throws before any state is
            // read.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
