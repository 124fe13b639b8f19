/*
 * Seek listener for the extract-audio screen. It records drag state in the activity's isTracking
 * flag.
 */
package app.ui.listener2

import com.ys.autoqsy.ui.activity.VideoExtractAudioActivity
import com.ys.autoqsy.ui.view.CutRangeSeekBarView

class VideoExtractSeekListener(private val activity: VideoExtractAudioActivity) :
    CutRangeSeekBarView.SeekListener {
    override fun onTrackingChanged(isTracking: Boolean) {
        activity.isTracking = isTracking
    }

    override fun onRangeSeek(startRatio: Float, endRatio: Float, isStart: Boolean) {
        val video = activity.videoAlbum
        // This runs only for the start handle and only with a loaded video. The seek position is
        // duration times endRatio, so 0.5 of 10000 gives 5000.
        if (video != null && isStart) {
            activity.binding.videoPlayer.seekTo((video.duration * endRatio).toLong())
        }
    }
}
