/*
 * Runnable that configures VideoMirrorActivity's player and starts it at once. It loads the album
 * URL into a new ImageView with Glide as the cover, sets up the same URL with caching off and an
 * empty title, hides the back button, turns off touch gestures, then begins playback.
 */
package app.ui.listener2;

import android.view.View;
import android.widget.ImageView;

import app.model.VideoAlbum;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoControlView;
import com.ys.autoqsy.databinding.ActivityVideoMirrorBinding;
import com.ys.autoqsy.ui.activity.VideoMirrorActivity;

import kotlin.jvm.internal.Intrinsics;

public final class VideoMirrorSetupTask implements Runnable {
    public final VideoMirrorActivity activity;

    public VideoMirrorSetupTask(VideoMirrorActivity videoMirrorActivity) {
        this.activity = videoMirrorActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        VideoMirrorActivity videoMirrorActivity = this.activity;
        Intrinsics.checkNotNullParameter(videoMirrorActivity, "this$0");

        ImageView imageView = new ImageView(videoMirrorActivity);
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(videoMirrorActivity);
        VideoAlbum videoAlbum = videoMirrorActivity.videoAlbum;
        // A null album gives a null URL to Glide and to setUp rather than throwing here.
        requestManager.load(videoAlbum == null ? null : videoAlbum.getUrl()).into(imageView);

        ActivityVideoMirrorBinding binding = videoMirrorActivity.binding;
        if (binding != null) {
            binding.videoPlayer.setThumbImageView(imageView);
            GSYVideoControlView player = binding.videoPlayer;
            VideoAlbum album = videoMirrorActivity.videoAlbum;
            player.setUp(album == null ? null : album.getUrl(), false, "");
            binding.videoPlayer.getBackButton().setVisibility(View.GONE);
            binding.videoPlayer.setAutoFullWithSize(true);
            binding.videoPlayer.setIsTouchWiget(false);
            // Playback starts last, after setUp has given the player its source; starting before
            // setUp would have nothing to play.
            binding.videoPlayer.startPlayLogic();
        } else {
            // A null binding means it was never initialized; the helper throws, so the throw null
            // is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
