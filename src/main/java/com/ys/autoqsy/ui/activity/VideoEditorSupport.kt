/*
 * Shared setup for the video editor screens. VideoEditorActivity decodes the chosen VideoAlbum
 * from the intent in onCreate and owns the view model, the frame-strip adapter and the loading
 * dialog. It pauses the subclass's player on pause and releases all GSY players on destroy.
 * showFrames binds a horizontal frame strip and requests the frames. observeVideoJob maps the view
 * model's progress and message state onto the dialog and a result callback. togglePlay and
 * setUpVideo are player helpers. Subclasses must call super.onCreate before reading videoAlbum and
 * must set the binding that their player getter reads.
 */
package com.ys.autoqsy.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.event.StateData
import app.model.VideoAlbum
import com.blankj.utilcode.util.GsonUtils
import com.bumptech.glide.Glide
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.video.base.GSYVideoControlView
import com.ys.autoqsy.R
import com.ys.autoqsy.base.BaseActivity
import com.ys.autoqsy.ui.adapter.VideoThumbAdapter
import com.ys.autoqsy.ui.dialog.VideoDownloadingDialog
import com.ys.autoqsy.ui.view.CustomStandardGSYVideoPlayer
import com.ys.autoqsy.viewmodel.VideoOperationViewModel

/** Intent extra carrying the chosen VideoAlbum (as JSON) from VideoSelectActivity to an editor. */
const val EXTRA_VIDEO_ALBUM = "videoAlbum"

/** The VideoAlbum VideoSelectActivity handed to this editor, or null. */
fun videoAlbumOf(intent: Intent): VideoAlbum? =
    intent.getStringExtra(EXTRA_VIDEO_ALBUM)?.let { GsonUtils.fromJson(it, VideoAlbum::class.java) }

/**
 * What the seven editors share: the chosen video (set from the intent), the view model, the frame strip's
 * adapter, the job's loading dialog, and pausing [player] on pause and releasing the players on destroy.
 */
abstract class VideoEditorActivity : BaseActivity() {

    @JvmField
    var videoAlbum: VideoAlbum? = null

    val viewModel: VideoOperationViewModel by viewModels()

    val videoThumbAdapter by lazy { VideoThumbAdapter() }

    /**
     * Created with the activity rather than lazily, so observeVideoJob can check isAdded on it at
     * any time.
     */
    val loadingDialog = VideoDownloadingDialog()

    /** The editor's binding.videoPlayer. */
    abstract val player: CustomStandardGSYVideoPlayer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before the subclass's own onCreate body continues, which is why subclasses read
        // videoAlbum after calling super.
        videoAlbum = videoAlbumOf(intent)
    }

    /** Makes [recyclerView] the horizontal frame strip showing [adapter], fed by [observer] with the video's frames. */
    fun showFrames(
        recyclerView: RecyclerView,
        adapter: VideoThumbAdapter? = videoThumbAdapter,
        observer: Observer<in String> = Observer { videoThumbAdapter.addData(it) }
    ) {
        recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        recyclerView.adapter = adapter
        // The observer is tied to this activity's lifecycle; the default one appends each frame
        // path to videoThumbAdapter.
        viewModel.frameImagePathEvent.observe(this, observer)
        // With no video, no frames are requested and the strip stays empty.
        videoAlbum?.let { viewModel.getVideoFrameImageByPath(it.url, it.duration) }
    }

    override fun onPause() {
        super.onPause()
        // The player pauses whenever the activity leaves the foreground.
        player.onVideoPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases every GSY video, not only this editor's player.
        GSYVideoManager.releaseAllVideos()
    }
}

/**
 * Shows an editor's ffmpeg job: the loading dialog while it runs, with the percent from resultCodeEvent
 * (by [progress], default "正在处理N%"), then [onSaved] with the saved path (default: a toast naming it) or the failure.
 */
fun AppCompatActivity.observeVideoJob(
    viewModel: VideoOperationViewModel,
    loadingDialog: VideoDownloadingDialog,
    progress: Observer<in Int> = Observer {
        // The view is null until the dialog is shown; a value of 42 sets the loading string
        // followed by "42%".
        if (loadingDialog.view != null) loadingDialog.setDisposeHint(getString(R.string.video_mirror_hint_loading) + it + '%')
    },
    onSaved: (String?) -> Unit = { Toast.makeText(this, "已保存到 $it", Toast.LENGTH_LONG).show() }
) {
    viewModel.resultCodeEvent.observe(this, progress)
    viewModel.messageState.observe(this) { state ->
        when (state.state) {
            StateData.State.LOADING ->
                if (!loadingDialog.isAdded) loadingDialog.showNow(supportFragmentManager, "VideoDownloadingDialog")
            StateData.State.SUCCESS -> {
                // dismissAllowingStateLoss does not throw if the result arrives after the activity
                // has saved its state.
                if (loadingDialog.isAdded) loadingDialog.dismissAllowingStateLoss()
                // state.data is the saved path and can be null; the default callback then shows
                // "null" in its toast.
                onSaved(state.data)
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
        GSYVideoControlView.CURRENT_STATE_PLAYING -> onVideoPause()
        GSYVideoControlView.CURRENT_STATE_PAUSE -> onVideoResume()
        // Taps while the player is preparing or buffering are ignored, so playback is not
        // restarted.
        GSYVideoControlView.CURRENT_STATE_PREPAREING, GSYVideoControlView.CURRENT_STATE_PLAYING_BUFFERING_START -> {}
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
    // The video URL itself is loaded as the cover image.
    Glide.with(activity).load(video?.url).into(imageView)
    setThumbImageView(imageView)
    // false turns off caching while playing, and the title is empty.
    setUp(video?.url, false, "")
    backButton.visibility = View.GONE
    setAutoFullWithSize(true)
    // Turns off touch gestures on the player surface.
    setIsTouchWiget(false)
}
