package com.ys.autoqsy.ui.activity

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import app.event.StateData
import app.model.VideoAlbum
import com.blankj.utilcode.util.GsonUtils
import com.bumptech.glide.Glide
import com.shuyu.gsyvideoplayer.video.base.GSYVideoControlView
import com.ys.autoqsy.R
import com.ys.autoqsy.ui.dialog.VideoDownloadingDialog
import com.ys.autoqsy.ui.view.CustomStandardGSYVideoPlayer
import com.ys.autoqsy.viewmodel.VideoOperationViewModel

/** Intent extra carrying the chosen VideoAlbum (as JSON) from VideoSelectActivity to an editor. */
const val EXTRA_VIDEO_ALBUM = "videoAlbum"

/** The VideoAlbum VideoSelectActivity handed to this editor, or null. */
fun videoAlbumOf(intent: Intent): VideoAlbum? =
    intent.getStringExtra(EXTRA_VIDEO_ALBUM)?.let { GsonUtils.fromJson(it, VideoAlbum::class.java) }

/**
 * Shows an editor's ffmpeg job: the loading dialog while it runs, with the percent from resultCodeEvent
 * (by [progress], default "正在处理N%"), then the saved path or the failure.
 */
fun AppCompatActivity.observeVideoJob(
    viewModel: VideoOperationViewModel,
    loadingDialog: VideoDownloadingDialog,
    progress: Observer<in Int> = Observer {
        if (loadingDialog.view != null) loadingDialog.setDisposeHint(getString(R.string.video_mirror_hint_loading) + it + '%')
    }
) {
    viewModel.resultCodeEvent.observe(this, progress)
    viewModel.messageState.observe(this) { state ->
        when (state.state) {
            StateData.State.LOADING ->
                if (!loadingDialog.isAdded) loadingDialog.showNow(supportFragmentManager, "VideoDownloadingDialog")
            StateData.State.SUCCESS -> {
                if (loadingDialog.isAdded) loadingDialog.dismissAllowingStateLoss()
                Toast.makeText(this, "已保存到 ${state.data}", Toast.LENGTH_LONG).show()
            }
            StateData.State.ERROR -> {
                if (loadingDialog.isAdded) loadingDialog.dismissAllowingStateLoss()
                Toast.makeText(this, "处理失败", Toast.LENGTH_SHORT).show()
            }
        }
    }
}

/** A play button beside the player: starts, pauses or resumes by the player's state (GSY state codes). */
fun GSYVideoControlView.togglePlay() {
    when (currentState) {
        2 -> onVideoPause()
        5 -> onVideoResume()
        1, 3 -> {}
        else -> startPlayLogic()
    }
}

/**
 * Prepares an editor's player as the screens' setup tasks do (VideoCutSetupTask): the video's frame as
 * the cover, the source, no back button and no touch gestures; playback is not started.
 */
fun CustomStandardGSYVideoPlayer.setUpVideo(activity: AppCompatActivity, video: VideoAlbum?) {
    val imageView = ImageView(activity)
    imageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
    Glide.with(activity).load(video?.url).into(imageView)
    setThumbImageView(imageView)
    setUp(video?.url, false, "")
    backButton.visibility = View.GONE
    setAutoFullWithSize(true)
    setIsTouchWiget(false)
}
