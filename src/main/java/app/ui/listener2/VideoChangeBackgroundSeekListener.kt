/*
 * Range bar seek listener for the change-background screen. It copies the drag state into the
 * activity's isSeeking flag, and while the start handle moves with a video loaded, it seeks the
 * player.
 */
package app.ui.listener2

import com.ys.autoqsy.ui.activity.VideoChangeBackgroundActivity
import com.ys.autoqsy.ui.view.CutRangeSeekBarView

class VideoChangeBackgroundSeekListener(private val activity: VideoChangeBackgroundActivity) :
    CutRangeSeekBarView.SeekListener {
    override fun onTrackingChanged(isTracking: Boolean) {
        activity.isSeeking = isTracking
    }

    override fun onRangeSeek(startRatio: Float, endRatio: Float, isStart: Boolean) {
        val video = activity.videoAlbum
        if (video != null && isStart) {
            // The target is duration times endRatio, truncated to a Long. For example, a duration
            // of 20000 with a ratio of 0.25 seeks to 5000.
            activity.binding.videoPlayer.seekTo((video.duration * endRatio).toLong())
        }
    }
}
