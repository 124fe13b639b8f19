/*
 * Runnable that prepares VideoExtractAudioActivity's player without starting playback. It loads
 * the album URL into a new ImageView with Glide for the cover, sets up the same URL with the cache
 * flag off and an empty title, hides the back button and turns off touch gestures. Playback starts
 * only later, from the activity's play control.
 */
package app.ui.listener2;

import android.view.View;
import android.widget.ImageView;

import app.model.VideoAlbum;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoControlView;
import com.ys.autoqsy.databinding.ActivityVideoExtractAudioBinding;
import com.ys.autoqsy.ui.activity.VideoExtractAudioActivity;

import kotlin.jvm.internal.Intrinsics;

public final class VideoExtractSetupTask implements Runnable {
    public final VideoExtractAudioActivity activity;

    public VideoExtractSetupTask(VideoExtractAudioActivity videoExtractAudioActivity) {
        this.activity = videoExtractAudioActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        VideoExtractAudioActivity videoExtractAudioActivity = this.activity;
        Intrinsics.checkNotNullParameter(videoExtractAudioActivity, "this$0");

        ImageView imageView = new ImageView(videoExtractAudioActivity);
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(videoExtractAudioActivity);
        VideoAlbum videoAlbum = videoExtractAudioActivity.videoAlbum;
        // A null album gives Glide and setUp a null URL instead of throwing here.
        requestManager.load(videoAlbum == null ? null : videoAlbum.getUrl()).into(imageView);

        ActivityVideoExtractAudioBinding binding = videoExtractAudioActivity.binding;
        if (binding != null) {
            binding.videoPlayer.setThumbImageView(imageView);
            GSYVideoControlView player = binding.videoPlayer;
            VideoAlbum album = videoExtractAudioActivity.videoAlbum;
            // The second argument turns caching off and the empty string is the title.
            player.setUp(album == null ? null : album.getUrl(), false, "");

            binding.videoPlayer.getBackButton().setVisibility(View.GONE);

            binding.videoPlayer.setAutoFullWithSize(true);
            // Touch gestures are off, so seeking and volume gestures on the player surface do
            // nothing.
            binding.videoPlayer.setIsTouchWiget(false);
        } else {
            // A null binding means it was never initialized; the helper throws, so the throw null
            // is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
