/*
 * Handles a playback error by reporting a stopped state to the callback, if one is set, and
 * clearing every main-handler task.
 */
package app.media2;

import android.media.MediaPlayer;

import com.ys.autoqsy.util.AudioPlayUtil;

public final class AudioPlayErrorListener implements MediaPlayer.OnErrorListener {
    public final AudioPlayUtil audioPlayUtil;

    public AudioPlayErrorListener(AudioPlayUtil audioPlayUtil) {
        this.audioPlayUtil = audioPlayUtil;
    }

    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        AudioPlayUtil.PlayCallback callback = audioPlayUtil.callback;
        if (callback != null) {
            callback.onPlayStateChanged(false);
        }
        // As on completion, the progress updater stops polling the failed player.
        audioPlayUtil.getMainHandler().removeCallbacksAndMessages(null);
        // Returning true marks the error as handled, so MediaPlayer does not go on to call the
        // completion listener.
        return true;
    }
}
