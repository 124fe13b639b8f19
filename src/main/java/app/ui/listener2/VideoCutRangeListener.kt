/*
 * Turns the cut range bar's handle ratios into the cut activity's start and end times, pausing and
 * resetting the player before each update.
 */
package app.ui.listener2

import com.ys.autoqsy.ui.activity.VideoCutActivity
import com.ys.autoqsy.ui.view.CutRangeSeekBarView

class VideoCutRangeListener(private val activity: VideoCutActivity) :
    CutRangeSeekBarView.CutRangeListener {
    // 选择范围改变时：暂停并重置播放，更新裁剪起止时间
    override fun onCutRangeChanged(
        startRatio: Float,
        endRatio: Float,
        isStartDrag: Boolean,
        isEndDrag: Boolean
    ) {
        activity.binding.videoPlayer.onVideoPause()
        activity.binding.videoPlayer.onVideoReset()
        // With no video loaded, the times keep their previous values. With a duration of 60000,
        // ratios 0.1 and 0.5 give a start of 6000 and an end of 30000.
        activity.videoAlbum?.let {
            activity.startTime = (it.duration * startRatio).toLong()
            activity.endTime = (it.duration * endRatio).toLong()
        }
    }
}
