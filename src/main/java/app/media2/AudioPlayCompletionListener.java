/*
 * Resets the playback state when a track ends: it reports a stopped state, cancels every pending
 * main-handler task, including the progress updater, then reports progress zero.
 */
package app.media2;

import android.media.MediaPlayer;

import com.ys.autoqsy.util.AudioPlayUtil;

public final class AudioPlayCompletionListener implements MediaPlayer.OnCompletionListener {
    public final AudioPlayUtil audioPlayUtil;

    public AudioPlayCompletionListener(AudioPlayUtil audioPlayUtil) {
        this.audioPlayUtil = audioPlayUtil;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        // Read once, so both notifications below go to the same callback even if the field changes
        // in between.
        AudioPlayUtil.PlayCallback callback = audioPlayUtil.callback;
        if (callback != null) {
            callback.onPlayStateChanged(false);
        }

        audioPlayUtil.getMainHandler().removeCallbacksAndMessages(null);
        if (callback != null) {
            callback.onProgress(0L);
        }
    }
}
