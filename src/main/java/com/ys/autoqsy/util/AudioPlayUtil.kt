package com.ys.autoqsy.util

import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.media2.AudioProgressUpdater

/**
 * Observe a lifecycle: ON_PAUSE pauses playback, and ON_DESTROY resets the player and drops the
 * callback.
 */
class AudioPlayUtil : LifecycleObserver {
    val mediaPlayer: MediaPlayer by lazy {
        MediaPlayer()
    }
    val mainHandler: Handler by lazy {
        Handler(Looper.getMainLooper())
    }

    private val helper: AudioProgressUpdater by lazy {
        AudioProgressUpdater(this)
    }

    var callback: PlayCallback? = null

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun audioPause() {
        // Pauses without checking isPlaying, and always reports not playing.
        mediaPlayer.pause()
        callback?.onPlayStateChanged(false)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun resetMediaPlayer() {
        if (mediaPlayer.isPlaying) {//重置前如果正在播，停止播放
            mediaPlayer.pause()
        }
        // reset() returns the same lazy player to idle for reuse. It does not release it.
        mediaPlayer.reset()
        callback = null
    }

    interface PlayCallback {
        fun onProgress(progress: Long)
        fun onPlayStateChanged(isPlaying: Boolean)
    }

}
