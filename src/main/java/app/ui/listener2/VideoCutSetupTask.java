/*
 * Runnable that prepares VideoCutActivity's player without starting it. It loads the album URL
 * with Glide into a new ImageView, sets that view as the player's cover, sets up the same URL with
 * caching off and an empty title, hides the back button and turns off touch gestures.
 */
package app.ui.listener2;

import android.view.View;
import android.widget.ImageView;

import app.model.VideoAlbum;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoControlView;
import com.ys.autoqsy.databinding.ActivityVideoCutBinding;
import com.ys.autoqsy.ui.activity.VideoCutActivity;

import kotlin.jvm.internal.Intrinsics;

public final class VideoCutSetupTask implements Runnable {
    public final VideoCutActivity activity;

    public VideoCutSetupTask(VideoCutActivity videoCutActivity) {
        this.activity = videoCutActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        VideoAlbum videoAlbum;
        VideoCutActivity videoCutActivity = this.activity;
        Intrinsics.checkNotNullParameter(videoCutActivity, "this$0");
        ImageView imageView = new ImageView(videoCutActivity);
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(videoCutActivity);
        // A null album gives a null URL to both Glide and setUp rather than throwing here.
        videoAlbum = videoCutActivity.videoAlbum;
        requestManager.load(videoAlbum == null ? null : videoAlbum.getUrl()).into(imageView);

        ActivityVideoCutBinding binding = videoCutActivity.binding;
        if (binding != null) {
            // The cover is attached before setUp, so the player has its thumbnail view when the
            // source is set.
            binding.videoPlayer.setThumbImageView(imageView);
            GSYVideoControlView player = binding.videoPlayer;
            VideoAlbum album = videoCutActivity.videoAlbum;
            player.setUp(album == null ? null : album.getUrl(), false, "");
            binding.videoPlayer.getBackButton().setVisibility(View.GONE);
            binding.videoPlayer.setAutoFullWithSize(true);
            binding.videoPlayer.setIsTouchWiget(false);
        } else {
            // A null binding means it was never initialized; the helper throws, so the throw null
            // is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
