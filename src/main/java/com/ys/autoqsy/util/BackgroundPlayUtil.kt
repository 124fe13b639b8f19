/*
 * Plays an audio file from its start and keeps a progress updater posted on the main looper while
 * playing. play must be called again for each file: it resets the player, attaches fresh
 * listeners, prepares synchronously and starts. As a lifecycle observer, the player pauses on
 * ON_PAUSE and is reset to idle on ON_DESTROY, so a later play call can reuse the same
 * MediaPlayer.
 */
package com.ys.autoqsy.util

import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.media2.BackgroundPlayCompletionListener
import app.media2.BackgroundPlayErrorListener
import app.media2.BackgroundPlayPreparedListener
import app.media2.BackgroundProgressUpdater

class BackgroundPlayUtil : LifecycleObserver {
    val mediaPlayer: MediaPlayer by lazy {
        MediaPlayer()
    }
    val mainHandler: Handler by lazy {
        Handler(Looper.getMainLooper())
    }

    /**
     * A single instance, so that removeCallbacks in play can match the runnable posted earlier.
     */
    private val progressUpdater: BackgroundProgressUpdater by lazy {
        BackgroundProgressUpdater(this)
    }

    /**
     * Starts at 0, and play does not reset it.
     */
    var position = 0L

    /**
     * Plays the file at path from the start; the prepared listener sets the volume, and position
     * follows playback until completion.
     */
    fun play(path: String) {
        // setDataSource is only valid in the idle state, so the reset must come first.
        mediaPlayer.reset()
        mediaPlayer.setDataSource(path)
        mediaPlayer.setOnPreparedListener(BackgroundPlayPreparedListener(this))
        mediaPlayer.setOnCompletionListener(BackgroundPlayCompletionListener(this))
        mediaPlayer.setOnErrorListener(BackgroundPlayErrorListener(this))
        // prepare() blocks until the player is ready, which is why start() can follow immediately.
        mediaPlayer.prepare()
        mediaPlayer.start()
        // Clears any updater already queued, so that repeated play calls leave only one running.
        mainHandler.removeCallbacks(progressUpdater)
        mainHandler.post(progressUpdater)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun audioPause() {
        if (mediaPlayer.isPlaying) {
            mediaPlayer.pause()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun resetMediaPlayer() {
        if (mediaPlayer.isPlaying) {//重置前如果正在播，停止播放
            mediaPlayer.pause()
        }
        // Returns the player to idle without releasing it.
        mediaPlayer.reset()
    }
}
