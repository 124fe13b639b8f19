/*
 * Play button handler for the change-background preview, which chooses its action from the
 * player's current state. A normal (idle) player starts, a paused one resumes, and states with no
 * case of their own are logged. Preparing, buffering, error and 2000 reach a break and do nothing,
 * so taps in those states are ignored. Every branch re-reads activity.binding and throws
 * UninitializedPropertyAccessException if it is still null.
 */
package app.ui.listener2;

import android.text.TextUtils;
import android.view.View;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoControlView;
import com.ys.autoqsy.databinding.ActivityVideoChangeBackgroundBinding;
import com.ys.autoqsy.ui.activity.VideoChangeBackgroundActivity;
import app.util2.StringHelper;

import kotlin.jvm.internal.Intrinsics;

public final class ChangeBackgroundPlayClickListener implements View.OnClickListener {
    public final VideoChangeBackgroundActivity activity;

    public ChangeBackgroundPlayClickListener(VideoChangeBackgroundActivity activity) {
        this.activity = activity;
    }

    @Override 
    public final void onClick(View view) {
        VideoChangeBackgroundActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        ActivityVideoChangeBackgroundBinding binding = activity.binding;
        if (binding != null) {
            // The state is read once per tap and at most one player call follows. For example, a
            // tap while PLAYING (2) only pauses, and a later tap, once the player reports PAUSE
            // (5), resumes.
            switch (binding.videoPlayer.getCurrentState()) {
                case GSYVideoControlView.CURRENT_STATE_NORMAL:
                    ActivityVideoChangeBackgroundBinding startBinding = activity.binding;
                    if (startBinding != null) {
                        // From the normal state, startPlayLogic() is called with no check that a
                        // video path is set, unlike the auto-complete branch.
                        startBinding.videoPlayer.startPlayLogic();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                case GSYVideoControlView.CURRENT_STATE_PREPAREING:
                    break;
                // 2 pauses the player, as on the speed screen, so 5 can resume it.
                case GSYVideoControlView.CURRENT_STATE_PLAYING:
                    ActivityVideoChangeBackgroundBinding pauseBinding = activity.binding;
                    if (pauseBinding != null) {
                        pauseBinding.videoPlayer.onVideoPause();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                case GSYVideoControlView.CURRENT_STATE_PLAYING_BUFFERING_START:
                    break;
                // 6 calls into GSYVideoManager only when a video path is set. With an empty path the tap
                // does nothing.
                case GSYVideoControlView.CURRENT_STATE_AUTO_COMPLETE:
                    if (!TextUtils.isEmpty(activity.videoPath)) {
                        // This branch only sets the shared manager's mute flag and makes no call
                        // on the player view, so the tap does not start playback.
                        com.shuyu.gsyvideoplayer.GSYVideoManager.instance().setNeedMute(true);
                        return;
                    }
                    return;
                case GSYVideoControlView.CURRENT_STATE_PAUSE:
                    ActivityVideoChangeBackgroundBinding resumeBinding = activity.binding;
                    if (resumeBinding != null) {
                        // onVideoResume() is the counterpart of the pause in the playing branch.
                        resumeBinding.videoPlayer.onVideoResume();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                case GSYVideoControlView.CURRENT_STATE_ERROR:
                // 2000 is grouped with the error state and gets the same empty handling.
                case 2000:
                    break;
                default:
                    ActivityVideoChangeBackgroundBinding logBinding = activity.binding;
                    if (logBinding != null) {
                        // Unlisted states are passed to StringHelper with the player and a fixed
                        // message, and nothing else changes.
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
