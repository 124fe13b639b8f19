/*
 * Turns the speed seek bar into playback speed, applying each new value to the player at once and
 * showing it as text.
 */
package app.ui.listener2

import android.widget.SeekBar
import com.ys.autoqsy.ui.activity.VideoSpeedActivity

/**
 * 视频速度改变监听器
 */
class VideoSpeedChangeListener(
    private val activity: VideoSpeedActivity
) : SeekBar.OnSeekBarChangeListener {
    /**
     * Speed is (5 + progress) / 10, so progress 5 gives 1.0 and each step adds 0.1. This applies
     * to both user and programmatic changes.
     */
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        // 实时更新播放倍速 (progress 0 对应 0.5 倍)
        val realSpeed = (5 + progress) / 10F
        "onProgressChanged: $realSpeed"
        activity.binding.videoPlayer.setSpeed(realSpeed)

        // 更新播放倍速文字显示
        activity.binding.speedText.text = "$realSpeed" + "倍"
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
    }
}
