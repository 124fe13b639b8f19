package app.ui.listener2;

import android.view.View;

import com.ys.autoqsy.databinding.ActivityVideoSpeedBinding;
import com.ys.autoqsy.ui.activity.VideoSpeedActivity;
import app.util2.StringHelper;

import kotlin.jvm.internal.Intrinsics;

/**
 * Play button on the speed screen. The action follows the player's current state code.
 */
public final class VideoSpeedPlayClickListener implements View.OnClickListener {
    public final VideoSpeedActivity videoSpeedActivity;

    public VideoSpeedPlayClickListener(VideoSpeedActivity videoSpeedActivity2) {
        this.videoSpeedActivity = videoSpeedActivity2;
    }

    @Override 
    public final void onClick(View view) {
        VideoSpeedActivity videoSpeedActivity2 = this.videoSpeedActivity;
        int flag = VideoSpeedActivity.FLAG;
        Intrinsics.checkNotNullParameter(videoSpeedActivity2, "this$0");
        // Binding is read again before each call. If it was never assigned, the lateinit exception
        // is thrown.
        ActivityVideoSpeedBinding activityVideoSpeedBinding = videoSpeedActivity2.binding;
        if (activityVideoSpeedBinding != null) {
            switch (activityVideoSpeedBinding.videoPlayer.getCurrentState()) {
                // 0 starts playback.
                case 0:
                    ActivityVideoSpeedBinding activityVideoSpeedBinding2 = videoSpeedActivity2.binding;
                    if (activityVideoSpeedBinding2 != null) {
                        activityVideoSpeedBinding2.videoPlayer.startPlayLogic();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                // 1, 3, 6, 7 and 2000 ignore the tap. Here 6 does nothing, unlike on the
                // background-change screen.
                case 1:
                    break;
                // 2 only pauses, with no reset, so a later tap in state 5 resumes.
                case 2:
                    ActivityVideoSpeedBinding activityVideoSpeedBinding3 = videoSpeedActivity2.binding;
                    if (activityVideoSpeedBinding3 != null) {
                        activityVideoSpeedBinding3.videoPlayer.onVideoPause();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                case 3:
                    break;
                case 5:
                    ActivityVideoSpeedBinding activityVideoSpeedBinding4 = videoSpeedActivity2.binding;
                    if (activityVideoSpeedBinding4 != null) {
                        activityVideoSpeedBinding4.videoPlayer.onVideoResume();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                case 6:
                case 7:
                case 2000:
                    break;
                // Codes outside the list are logged, not thrown.
                default:
                    ActivityVideoSpeedBinding activityVideoSpeedBinding5 = videoSpeedActivity2.binding;
                    if (activityVideoSpeedBinding5 != null) {
                        StringHelper.logPlayerState(activityVideoSpeedBinding5.videoPlayer, "initView() 当前播放状态 未知状态");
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
