package app.ui.listener2;

import android.view.View;

import app.util2.StringHelper;

import com.ys.autoqsy.databinding.ActivityVideoExtractAudioBinding;
import com.ys.autoqsy.ui.activity.VideoExtractAudioActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Play button that toggles playback based on the player's current state.
 */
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
            int currentState = binding.videoPlayer.getCurrentState();
            // State 0 starts playback, 2 pauses and 5 resumes. States 1, 3, 6, 7 and 2000 do
            // nothing on purpose.
            if (currentState != 0) {
                if (currentState != 1) {
                    if (currentState != 2) {
                        if (currentState != 3) {
                            if (currentState != 5) {
                                // Any state not listed here is only logged; playback is left as it
                                // is.
                                if (currentState != 6 && currentState != 7 && currentState != 2000) {
                                    ActivityVideoExtractAudioBinding binding2 = videoExtractAudioActivity.binding;
                                    if (binding2 != null) {
                                        StringHelper.logPlayerState(binding2.videoPlayer, "initView() 当前播放状态 未知状态");
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                }
                            } else {
                                ActivityVideoExtractAudioBinding binding2 = videoExtractAudioActivity.binding;
                                if (binding2 != null) {
                                    binding2.videoPlayer.onVideoResume();
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            }
                        }
                    } else {
                        ActivityVideoExtractAudioBinding binding2 = videoExtractAudioActivity.binding;
                        if (binding2 != null) {
                            binding2.videoPlayer.onVideoPause();
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                }
            } else {
                ActivityVideoExtractAudioBinding binding2 = videoExtractAudioActivity.binding;
                if (binding2 != null) {
                    binding2.videoPlayer.startPlayLogic();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
        } else {
            // Each branch rereads the binding, and an unset binding throws.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
