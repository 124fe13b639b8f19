package app.ui.listener2;

import com.ys.autoqsy.databinding.ActivityVideoSpeedBinding;
import com.ys.autoqsy.ui.activity.VideoSpeedActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Updates the speed screen's controls when the player reports a new state. It holds the activity
 * for as long as the listener lives.
 */
public final class VideoSpeedStateListener implements com.shuyu.gsyvideoplayer.listener.GSYStateUiListener {
    public final VideoSpeedActivity videoSpeedActivity;

    public VideoSpeedStateListener(VideoSpeedActivity videoSpeedActivity2) {
        this.videoSpeedActivity = videoSpeedActivity2;
    }

    /**
     * States are the player's own integer codes. 0 resets the cut range bar. 2 sets one button
     * image, and 5 and 6 set the other. 1, 3, 7, 2000 and any other code change nothing.
     */
    public final void onStateChanged(int state) {
        VideoSpeedActivity activity = this.videoSpeedActivity;
        int flag = VideoSpeedActivity.FLAG;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Every branch reads binding again. If binding was never assigned, Kotlin's lateinit
        // exception is thrown rather than a NullPointerException.
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    if (state != 3) {
                        if (state != 5) {
                            if (state != 6) {
                                if (state != 7 && state != 2000) {
                                    Intrinsics.stringPlus("initVideo() 播放状态监听 未知状态：", Integer.valueOf(state));
                                    return;
                                }
                                return;
                            }
                            // State 6 resets the player first and then shows the same image as
                            // state 5.
                            ActivityVideoSpeedBinding activityVideoSpeedBinding = activity.binding;
                            if (activityVideoSpeedBinding != null) {
                                activityVideoSpeedBinding.videoPlayer.onVideoReset();
                                ActivityVideoSpeedBinding activityVideoSpeedBinding2 = activity.binding;
                                if (activityVideoSpeedBinding2 != null) {
                                    activityVideoSpeedBinding2.fastImage.setImageResource(2131230843);
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            ActivityVideoSpeedBinding activityVideoSpeedBinding3 = activity.binding;
                            if (activityVideoSpeedBinding3 != null) {
                                activityVideoSpeedBinding3.fastImage.setImageResource(2131230843);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        }
                    } else {
                        return;
                    }
                } else {
                    ActivityVideoSpeedBinding activityVideoSpeedBinding4 = activity.binding;
                    if (activityVideoSpeedBinding4 != null) {
                        activityVideoSpeedBinding4.fastImage.setImageResource(2131230844);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
            } else {
                return;
            }
        } else {
            ActivityVideoSpeedBinding activityVideoSpeedBinding5 = activity.binding;
            if (activityVideoSpeedBinding5 != null) {
                activityVideoSpeedBinding5.cutRangeSeekBar.syncProgressToLeft();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }
}
