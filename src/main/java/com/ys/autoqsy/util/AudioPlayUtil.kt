package com.ys.autoqsy.util

import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.media2.AudioPlayCompletionListener
import app.media2.AudioPlayErrorListener
import app.media2.AudioPlayPreparedListener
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

    @JvmField
    val progressUpdater: Lazy<AudioProgressUpdater> = lazy {
        AudioProgressUpdater(this)
    }

    @JvmField
    var callback: PlayCallback? = null

    /**
     * Prepares the file at path; with autoPlay it starts once prepared. The prepared, completion
     * and error listeners report to callback.
     */
    fun play(path: String, autoPlay: Boolean = true) {
        mediaPlayer.reset()
        mediaPlayer.setDataSource(path)
        mediaPlayer.setOnPreparedListener(AudioPlayPreparedListener(this, autoPlay))
        mediaPlayer.setOnCompletionListener(AudioPlayCompletionListener(this))
        mediaPlayer.setOnErrorListener(AudioPlayErrorListener(this))
        mediaPlayer.prepareAsync()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun audioPause() {
        // Pauses only a playing player (pause() throws in idle or prepared state), and always
        // reports not playing.
        if (mediaPlayer.isPlaying) {
            mediaPlayer.pause()
        }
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
