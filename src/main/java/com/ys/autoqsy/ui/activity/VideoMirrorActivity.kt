/*
 * Previews a mirrored version of the chosen video and saves it. Tapping the right panel starts
 * playback if needed, applies a mirror mode to the player, frames that panel, sets rightSelected
 * and clears leftSelected; the left panel's tap goes to VideoMirrorClickListener. Tapping
 * statusText passes both flags and the video's url to SetVideoMirrorJob, and observeVideoJob
 * reports its progress through VideoMirrorProgressObserver.
 */
package com.ys.autoqsy.ui.activity

import android.os.Bundle
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.lifecycle.viewModelScope
import app.task.SetVideoMirrorJob
import app.ui.listener2.VideoMirrorClickListener
import app.ui.listener2.VideoMirrorProgressObserver
import app.ui.listener2.VideoMirrorSeekListener
import app.ui.listener2.VideoMirrorSetupTask
import com.shuyu.gsyvideoplayer.video.base.GSYVideoControlView
import com.ys.autoqsy.R
import com.ys.autoqsy.databinding.ActivityVideoMirrorBinding
import kotlinx.coroutines.launch

/**
 * 视频镜像：左边水平镜像、右边垂直镜像，预览后保存
 */
class VideoMirrorActivity : VideoEditorActivity() {

    lateinit var binding: ActivityVideoMirrorBinding

    override val player get() = binding.videoPlayer

    /**
     * Read by SetVideoMirrorJob at save time; both flags stay false until a panel is tapped.
     */
    @JvmField
    var leftSelected = false

    @JvmField
    var rightSelected = false

    var isTracking = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVideoMirrorBinding.inflate(layoutInflater)
        setContentView(binding.root)

        ActivityCompat.requireViewById<View>(this, R.id.backImage).setOnClickListener { finish() }
        binding.leftContainer.setOnClickListener(VideoMirrorClickListener(this))
        // The right panel: the same steps for the vertical flip.
        binding.rightContainer.setOnClickListener {
            if (binding.videoPlayer.currentState != GSYVideoControlView.CURRENT_STATE_PLAYING) {
                binding.videoPlayer.startPlayLogic()
            }
            binding.videoPlayer.setMirror(3)
            binding.rightContainer.setBackgroundResource(R.drawable.blue_rect_frame)
            binding.leftContainer.setBackgroundResource(R.drawable.transparent_rect)
            rightSelected = true
            leftSelected = false
        }
        binding.cutRangeSeekBar.setProgressLineViewOnListener(VideoMirrorSeekListener(this))
        // Posted to the player's queue so the setup task runs after onCreate returns and the view
        // is attached.
        binding.videoPlayer.post(VideoMirrorSetupTask(this))

        observeVideoJob(viewModel, loadingDialog, VideoMirrorProgressObserver(this))
        binding.statusText.setOnClickListener {
            // Without a chosen video the tap does nothing and no loading state is posted.
            val video = videoAlbum ?: return@setOnClickListener
            // Loading is posted before the job is launched, so the dialog is up while the job
            // runs.
            viewModel.messageState.postLoading()
            viewModel.viewModelScope.launch {
                SetVideoMirrorJob(leftSelected, rightSelected, video.url, viewModel).run()
            }
        }
        showFrames(binding.recyclerView)
    }
}
