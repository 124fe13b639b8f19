/*
 * Swallows background playback errors: returning true reports them as handled, so no completion
 * callback follows and nothing else is notified.
 */
package app.media2;

import android.media.MediaPlayer;

import com.ys.autoqsy.util.BackgroundPlayUtil;

public final class BackgroundPlayErrorListener implements MediaPlayer.OnErrorListener {
    public final BackgroundPlayUtil backgroundPlayUtil;

    public BackgroundPlayErrorListener(BackgroundPlayUtil backgroundPlayUtil) {
        this.backgroundPlayUtil = backgroundPlayUtil;
    }

    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        return true;
    }
}
