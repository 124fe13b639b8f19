package app.ui.listener2;

import android.view.View;
import android.widget.ImageView;

import app.model.VideoAlbum;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoControlView;
import com.ys.autoqsy.databinding.ActivityVideoExtractAudioBinding;
import com.ys.autoqsy.ui.activity.VideoExtractAudioActivity;

import i.q.c.j_2;

/**
 * Prepares the extract screen's player, leaving playback to the play button.
 */
public final class VideoExtractSetupTask implements Runnable {
    public final VideoExtractAudioActivity activity;

    public VideoExtractSetupTask(VideoExtractAudioActivity videoExtractAudioActivity) {
        this.activity = videoExtractAudioActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        VideoExtractAudioActivity videoExtractAudioActivity = this.activity;
        j_2.e(videoExtractAudioActivity, "this$0");

        // The thumbnail is attached before setUp so it shows while the player is idle.
        ImageView imageView = new ImageView(videoExtractAudioActivity);
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        b.d.a.h_2 requestBuilder = b.d.a.b_2.f(videoExtractAudioActivity);
        VideoAlbum videoAlbum = videoExtractAudioActivity.videoAlbum;
        // A null album yields a null URL for both the thumbnail and the source.
        requestBuilder.m(videoAlbum == null ? null : videoAlbum.getUrl()).x(imageView);

        ActivityVideoExtractAudioBinding binding = videoExtractAudioActivity.binding;
        if (binding != null) {
            binding.videoPlayer.setThumbImageView(imageView);
            GSYVideoControlView player = binding.videoPlayer;
            VideoAlbum videoAlbum1 = videoExtractAudioActivity.videoAlbum;
            player.setUp(videoAlbum1 == null ? null : videoAlbum1.getUrl(), false, "");

            binding.videoPlayer.getBackButton().setVisibility(View.GONE);

            binding.videoPlayer.setAutoFullWithSize(true);
            // Touch gestures are off; the play button drives playback through its state checks.
            binding.videoPlayer.setIsTouchWiget(false);
        } else {
            j_2.m("binding");
            throw null;
        }
    }
}
