/*
 * Keeps the speed screen's controls in step with the player's reported state. Playing shows the
 * pause icon on fastImage and pause shows the play icon. Auto-complete resets the player and shows
 * the play icon. The normal state syncs the cut range seek bar's progress to its left side.
 * Preparing, buffering, error, 2000 and unknown states change nothing. Every UI step re-reads
 * activity.binding and throws UninitializedPropertyAccessException while it is null.
 */
package app.ui.listener2;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoControlView;
import com.ys.autoqsy.R;
import com.ys.autoqsy.databinding.ActivityVideoSpeedBinding;
import com.ys.autoqsy.ui.activity.VideoSpeedActivity;

import kotlin.jvm.internal.Intrinsics;

public final class VideoSpeedStateListener implements com.shuyu.gsyvideoplayer.listener.GSYStateUiListener {
    public final VideoSpeedActivity activity;

    public VideoSpeedStateListener(VideoSpeedActivity activity) {
        this.activity = activity;
    }

    /**
     * The nested ifs act as a state dispatch, where each listed constant lands in the else of its
     * own test. For example, state 5 passes the first four tests, fails state != PAUSE, and
     * reaches the else that sets ic_play.
     */
    public final void onStateChanged(int state) {
        VideoSpeedActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (state != GSYVideoControlView.CURRENT_STATE_NORMAL) {
            if (state != GSYVideoControlView.CURRENT_STATE_PREPAREING) {
                if (state != GSYVideoControlView.CURRENT_STATE_PLAYING) {
                    if (state != GSYVideoControlView.CURRENT_STATE_PLAYING_BUFFERING_START) {
                        if (state != GSYVideoControlView.CURRENT_STATE_PAUSE) {
                            if (state != GSYVideoControlView.CURRENT_STATE_AUTO_COMPLETE) {
                                if (state != GSYVideoControlView.CURRENT_STATE_ERROR && state != 2000) {
                                    // Unknown states only build a message string and return. Error
                                    // and 2000 return without even that.
                                    Intrinsics.stringPlus("initVideo() 播放状态监听 未知状态：", Integer.valueOf(state));
                                    return;
                                }
                                return;
                            }
                            ActivityVideoSpeedBinding resetBinding = activity.binding;
                            if (resetBinding != null) {
                                // On auto-complete (6), the player is reset before the icon
                                // switches to play.
                                resetBinding.videoPlayer.onVideoReset();
                                ActivityVideoSpeedBinding playImageBinding = activity.binding;
                                if (playImageBinding != null) {
                                    playImageBinding.fastImage.setImageResource(R.drawable.ic_play);
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            ActivityVideoSpeedBinding pausedImageBinding = activity.binding;
                            if (pausedImageBinding != null) {
                                pausedImageBinding.fastImage.setImageResource(R.drawable.ic_play);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        }
                    } else {
                        // Buffering start (3) returns without touching the icon, so the icon keeps
                        // whatever the last playing or paused state set.
                        return;
                    }
                } else {
                    ActivityVideoSpeedBinding playingImageBinding = activity.binding;
                    if (playingImageBinding != null) {
                        playingImageBinding.fastImage.setImageResource(R.drawable.ic_pause);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
            } else {
                // Preparing (1) likewise leaves the icon and the range bar untouched.
                return;
            }
        } else {
            ActivityVideoSpeedBinding rangeBinding = activity.binding;
            if (rangeBinding != null) {
                // State 0 is the only case that touches cutRangeSeekBar, whose progress is synced
                // to its left side.
                rangeBinding.cutRangeSeekBar.syncProgressToLeft();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }
}
