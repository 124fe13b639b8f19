/*
 * Volume slider listener for the background music player. It sets both channels to progress/100
 * and shows the value as a percentage; the touch start and stop callbacks are left empty.
 */
package app.ui.listener2

import android.widget.SeekBar
import com.ys.autoqsy.ui.activity.VideoChangeBackgroundActivity

class VideoChangeBackgroundVolumeListener(private val activity: VideoChangeBackgroundActivity) :
    SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // A progress of 50 becomes 0.5f on the left and right channels. The float divisor keeps
        // the value from truncating to 0.
        activity.backgroundPlayUtil.mediaPlayer.setVolume(progress/100.0f, progress/100.0f)
        activity.binding.percentText.setText("${progress}%")
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
    }
}
