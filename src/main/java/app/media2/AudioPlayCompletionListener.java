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
        AudioPlayUtil audioPlayUtil = this.audioPlayUtil;

        AudioPlayUtil.PlayCallback callback = audioPlayUtil.callback;
        if (callback != null) {
            callback.onPlayStateChanged(false);
        }

        // A null token drops every pending post on the main handler, so no queued update can run
        // after progress is reset to zero.
        audioPlayUtil.getMainHandler().removeCallbacksAndMessages(null);
        AudioPlayUtil.PlayCallback callback1 = audioPlayUtil.callback;
        if (callback1 != null) {
            callback1.onProgress(0L);
        }
    }
}
