package com.ys.autoqsy.ui.activity

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.model.VideoAlbum
import app.task.SetVideoMirrorJob
import app.ui.listener2.VideoMirrorClickListener
import app.ui.listener2.VideoMirrorProgressObserver
import app.ui.listener2.VideoMirrorSeekListener
import app.ui.listener2.VideoMirrorSetupTask
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.ys.autoqsy.R
import com.ys.autoqsy.base.BaseActivity
import com.ys.autoqsy.databinding.ActivityVideoMirrorBinding
import com.ys.autoqsy.ui.adapter.VideoThumbAdapter
import com.ys.autoqsy.ui.dialog.VideoDownloadingDialog
import com.ys.autoqsy.viewmodel.VideoOperationViewModel
import kotlinx.coroutines.launch

/**
 * 视频镜像：左边水平镜像、右边垂直镜像，预览后保存
 */
class VideoMirrorActivity : BaseActivity() {

    lateinit var binding: ActivityVideoMirrorBinding

    @JvmField
    var videoAlbum: VideoAlbum? = null

    @JvmField
    var leftSelected = false

    @JvmField
    var rightSelected = false

    var isTracking = false

    val viewModel: VideoOperationViewModel by viewModels()

    val videoThumbAdapter by lazy { VideoThumbAdapter() }

    val loadingDialog = VideoDownloadingDialog()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVideoMirrorBinding.inflate(layoutInflater)
        setContentView(binding.root)
        videoAlbum = videoAlbumOf(intent)

        ActivityCompat.requireViewById<View>(this, R.id.backImage).setOnClickListener { finish() }
        binding.leftContainer.setOnClickListener(VideoMirrorClickListener(this))
        // The right panel: the same steps for the vertical flip.
        binding.rightContainer.setOnClickListener {
            if (binding.videoPlayer.currentState != 2) {
                binding.videoPlayer.startPlayLogic()
            }
            binding.videoPlayer.setMirror(3)
            binding.rightContainer.setBackgroundResource(R.drawable.blue_rect_frame)
            binding.leftContainer.setBackgroundResource(R.drawable.transparent_rect)
            rightSelected = true
            leftSelected = false
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerView.adapter = videoThumbAdapter
        binding.cutRangeSeekBar.setProgressLineViewOnListener(VideoMirrorSeekListener(this))
        binding.videoPlayer.post(VideoMirrorSetupTask(this))

        observeVideoJob(viewModel, loadingDialog, VideoMirrorProgressObserver(this))
        viewModel.frameImagePathEvent.observe(this) { videoThumbAdapter.addData(it) }
        binding.statusText.setOnClickListener {
            val video = videoAlbum ?: return@setOnClickListener
            viewModel.messageState.postLoading()
            viewModel.viewModelScope.launch {
                SetVideoMirrorJob(leftSelected, rightSelected, video.url, viewModel).run()
            }
        }
        videoAlbum?.let { viewModel.getVideoFrameImageByPath(it.url, it.duration) }
    }

    override fun onPause() {
        super.onPause()
        binding.videoPlayer.onVideoPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        GSYVideoManager.releaseAllVideos()
    }
}
