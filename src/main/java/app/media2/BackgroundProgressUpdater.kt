/*
 * Polls the player's position every 100 ms and stores it in the util's position field rather than
 * sending it to a callback.
 */
package app.media2

import com.ys.autoqsy.util.BackgroundPlayUtil

/**
 * 后台音频播放进度更新器（用于轮询播放位置）
 */
class BackgroundProgressUpdater(private val util: BackgroundPlayUtil) : Runnable {
    override fun run() {
        val current = util.mediaPlayer.currentPosition
        util.position = current.toLong()

        util.mainHandler.postDelayed(this, 100)
    }
}
