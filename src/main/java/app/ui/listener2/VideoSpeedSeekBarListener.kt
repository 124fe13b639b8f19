/*
 * Drives the speed screen's player from the range seek bar. During a drag, the player jumps to the
 * right handle's share of the video duration, and the drag flag is mirrored into the activity.
 */
package app.ui.listener2

import com.ys.autoqsy.ui.activity.VideoSpeedActivity
import com.ys.autoqsy.ui.view.CutRangeSeekBarView

/**
 * 视频速度进度条监听器
 */
class VideoSpeedSeekBarListener(
    private val activity: VideoSpeedActivity
) : CutRangeSeekBarView.OnRangeChangeListener {
    override fun onProgress(leftValue: Float, rightValue: Float, onDragging: Boolean) {
        activity.videoAlbum?.let { video ->
            if (onDragging) {
                "onProgress: 设置播放进度 ${(video.duration * rightValue).toLong()}"
                // For example, rightValue 0.5 on a duration of 8000 seeks to 4000. Nothing happens
                // when videoAlbum is null.
                activity.binding.videoPlayer.seekTo((video.duration * rightValue).toLong())
            }
        }
    }

    override fun onDraggingChanged(onDragging: Boolean) {
        activity.dragging = onDragging
    }
}
