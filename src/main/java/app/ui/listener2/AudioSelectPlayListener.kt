/*
 * Keeps the audio list's highlight in step with playback. When playback starts, the activity's
 * playing position becomes the adapter's selected row. When it stops, the selection is cleared,
 * and each affected row is redrawn.
 */
package app.ui.listener2

import com.ys.autoqsy.ui.activity.AudioSelectActivity
import com.ys.autoqsy.util.AudioPlayUtil

/**
 * 音频选择播放监听器
 */
class AudioSelectPlayListener(
    private val activity: AudioSelectActivity
) : AudioPlayUtil.PlayCallback {
    override fun onPlayStateChanged(playing: Boolean) {
        if (playing) {
            with(activity.audioAdapter) {
                val newPosition: Int = activity.playingPosition
                val oldPosition: Int = this.selectedPosition
                this.selectedPosition = newPosition
                // The old row is redrawn first so its highlight is removed before the new row is
                // drawn selected.
                notifyItemChanged(oldPosition)
                notifyItemChanged(newPosition)
            }
        } else {
            with(activity.audioAdapter) {
                val pos: Int = this.selectedPosition
                // -1 means no row is selected. The previous row is refreshed so its highlight
                // disappears.
                this.selectedPosition = -1
                notifyItemChanged(pos)
            }
        }
    }

    override fun onProgress(position: Long) {
    }
}
