/*
 * Sets both channels of the prepared background player to half of full volume on MediaPlayer's 0
 * to 1 scale; it does not start playback itself.
 */
package app.media2;

import android.media.MediaPlayer;

import com.ys.autoqsy.util.BackgroundPlayUtil;

public final class BackgroundPlayPreparedListener implements MediaPlayer.OnPreparedListener {
    public final BackgroundPlayUtil backgroundPlayUtil;

    public BackgroundPlayPreparedListener(BackgroundPlayUtil backgroundPlayUtil) {
        this.backgroundPlayUtil = backgroundPlayUtil;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        backgroundPlayUtil.getMediaPlayer().setVolume(0.5f, 0.5f);
    }
}
