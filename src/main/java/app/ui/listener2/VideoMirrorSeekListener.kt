/*
 * Seek listener for the mirror screen. It mirrors drag state into isTracking, and on start-handle
 * moves with a video loaded, it seeks to duration times endRatio, so 0.75 of 4000 gives 3000.
 */
package app.ui.listener2

import com.ys.autoqsy.ui.activity.VideoMirrorActivity
import com.ys.autoqsy.ui.view.CutRangeSeekBarView

class VideoMirrorSeekListener(private val activity: VideoMirrorActivity) :
    CutRangeSeekBarView.SeekListener {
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
