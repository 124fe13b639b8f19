/*
 * Seek listener for the cut screen. It stores the drag state in isTracking, and on start-handle
 * moves with a video loaded, it seeks the player to duration times endRatio, so 0.5 of 8000 gives
 * 4000.
 */
package app.ui.listener2

import com.ys.autoqsy.ui.activity.VideoCutActivity
import com.ys.autoqsy.ui.view.CutRangeSeekBarView

class VideoCutSeekListener(private val activity: VideoCutActivity) : CutRangeSeekBarView.SeekListener {
    override fun onTrackingChanged(isTracking: Boolean) {
        activity.isTracking = isTracking
    }
    override fun onRangeSeek(startRatio: Float, endRatio: Float, isStart: Boolean) {
        val video = activity.videoAlbum
        if (video != null && isStart) {
            activity.binding.videoPlayer.seekTo((video.duration * endRatio).toLong())
        }
    }
}
