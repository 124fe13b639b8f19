/*
 * Once the player is prepared, starts playback only when autoPlay was set, reports the playing
 * state, and starts the progress updater on the main handler.
 */
package app.media2;

import android.media.MediaPlayer;

import com.ys.autoqsy.util.AudioPlayUtil;

public final class AudioPlayPreparedListener implements MediaPlayer.OnPreparedListener {
    public final AudioPlayUtil audioPlayUtil;
    public final boolean autoPlay;

    public AudioPlayPreparedListener(AudioPlayUtil audioPlayUtil, boolean autoPlay) {
        this.audioPlayUtil = audioPlayUtil;
        this.autoPlay = autoPlay;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        if (autoPlay) {
            audioPlayUtil.getMediaPlayer().start();
            AudioPlayUtil.PlayCallback callback = audioPlayUtil.callback;
            if (callback != null) {
                callback.onPlayStateChanged(true);
            }
            // The updater runnable comes from progressUpdater and is posted to the main handler;
            // the completion and error listeners remove it again.
            audioPlayUtil.getMainHandler().post(audioPlayUtil.progressUpdater.getValue());
        }
    }
}
