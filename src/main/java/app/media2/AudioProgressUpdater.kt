/*
 * Polls the player's position every 100 ms and passes it to the callback, if one is set.
 */
package app.media2

import com.ys.autoqsy.util.AudioPlayUtil

/**
 * 音频播放进度更新器（用于轮询播放位置）
 */
class AudioProgressUpdater(private val util: AudioPlayUtil) : Runnable {
    override fun run() {
        val current = util.mediaPlayer.currentPosition
        util.callback?.onProgress(current.toLong())
        // Each run reposts itself, so polling continues until removed from the handler.
        util.mainHandler.postDelayed(this, 100)
    }
}
