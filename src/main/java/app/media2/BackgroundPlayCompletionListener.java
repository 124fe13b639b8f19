/*
 * When background playback ends, drops every callback and message queued on the background
 * player's main handler; passing null as the token matches all of them.
 */
package app.media2;

import android.media.MediaPlayer;

import com.ys.autoqsy.util.BackgroundPlayUtil;

public final class BackgroundPlayCompletionListener implements MediaPlayer.OnCompletionListener {
    public final BackgroundPlayUtil backgroundPlayUtil;

    public BackgroundPlayCompletionListener(BackgroundPlayUtil backgroundPlayUtil) {
        this.backgroundPlayUtil = backgroundPlayUtil;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        backgroundPlayUtil.getMainHandler().removeCallbacksAndMessages(null);
    }
}
