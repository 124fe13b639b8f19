package app.ui.listener2;

import android.text.TextUtils;
import android.view.View;

import com.ys.autoqsy.databinding.ActivityVideoChangeBackgroundBinding;
import com.ys.autoqsy.ui.activity.VideoChangeBackgroundActivity;
import app.util2.StringHelper;

import kotlin.jvm.internal.Intrinsics;

/**
 * Play button on the background-change screen. What a tap does depends on the player's current
 * state code.
 */
public final class ChangeBackgroundPlayClickListener implements View.OnClickListener {
    public final VideoChangeBackgroundActivity videoChangeBackgroundActivity;

    public ChangeBackgroundPlayClickListener(VideoChangeBackgroundActivity videoChangeBackgroundActivity2) {
        this.videoChangeBackgroundActivity = videoChangeBackgroundActivity2;
    }

    @Override 
    public final void onClick(View view) {
        VideoChangeBackgroundActivity videoChangeBackgroundActivity2 = this.videoChangeBackgroundActivity;
        int flag = VideoChangeBackgroundActivity.FLAG;
        Intrinsics.checkNotNullParameter(videoChangeBackgroundActivity2, "this$0");
        ActivityVideoChangeBackgroundBinding activityVideoChangeBackgroundBinding = videoChangeBackgroundActivity2.binding;
        if (activityVideoChangeBackgroundBinding != null) {
            // Binding is read again before each call. If it was never assigned, Kotlin's lateinit
            // exception is thrown.
            switch (activityVideoChangeBackgroundBinding.videoPlayer.getCurrentState()) {
                // 0 starts playback.
                case 0:
                    ActivityVideoChangeBackgroundBinding activityVideoChangeBackgroundBinding2 = videoChangeBackgroundActivity2.binding;
                    if (activityVideoChangeBackgroundBinding2 != null) {
                        activityVideoChangeBackgroundBinding2.videoPlayer.startPlayLogic();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                // 1 and 3 ignore the tap, as do 7 and 2000.
                case 1:
                    break;
                // 2 pauses the player, as on the speed screen, so 5 can resume it.
                case 2:
                    ActivityVideoChangeBackgroundBinding activityVideoChangeBackgroundBinding3 = videoChangeBackgroundActivity2.binding;
                    if (activityVideoChangeBackgroundBinding3 != null) {
                        activityVideoChangeBackgroundBinding3.videoPlayer.onVideoPause();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                case 3:
                    break;
                // 6 calls into GSYVideoManager only when a video path is set. With an empty path the tap
                // does nothing.
                case 6:
                    if (!TextUtils.isEmpty(videoChangeBackgroundActivity2.videoPath)) {
                        com.shuyu.gsyvideoplayer.GSYVideoManager.instance().setNeedMute(true);
                        return;
                    }
                    return;
                // 5 resumes the player.
                case 5:
                    ActivityVideoChangeBackgroundBinding activityVideoChangeBackgroundBinding5 = videoChangeBackgroundActivity2.binding;
                    if (activityVideoChangeBackgroundBinding5 != null) {
                        activityVideoChangeBackgroundBinding5.videoPlayer.onVideoResume();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                case 7:
                case 2000:
                    break;
                // Codes outside the list are logged with the player's state, not thrown.
                default:
                    ActivityVideoChangeBackgroundBinding activityVideoChangeBackgroundBinding6 = videoChangeBackgroundActivity2.binding;
                    if (activityVideoChangeBackgroundBinding6 != null) {
                        StringHelper.logPlayerState(activityVideoChangeBackgroundBinding6.videoPlayer, "initView() 当前播放状态 未知状态");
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
