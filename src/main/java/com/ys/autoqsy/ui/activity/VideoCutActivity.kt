package com.ys.autoqsy.ui.activity

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.model.VideoAlbum
import app.task.SaveCutVideoJob
import app.ui.listener2.VideoCutRangeListener
import app.ui.listener2.VideoCutSeekListener
import app.ui.listener2.VideoCutSetupTask
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.ys.autoqsy.base.BaseActivity
import com.ys.autoqsy.databinding.ActivityVideoCutBinding
import com.ys.autoqsy.ui.adapter.VideoThumbAdapter
import com.ys.autoqsy.ui.dialog.VideoDownloadingDialog
import com.ys.autoqsy.viewmodel.VideoOperationViewModel
import kotlinx.coroutines.launch

/**
 * 视频裁剪：用范围条选起止时间，保存这一段
 */
class VideoCutActivity : BaseActivity() {

    lateinit var binding: ActivityVideoCutBinding

    @JvmField
    var videoAlbum: VideoAlbum? = null

    /** The range to keep, in ms. */
    var startTime = 0L
    var endTime = 0L

    var isTracking = false

    val viewModel: VideoOperationViewModel by viewModels()

    val videoThumbAdapter by lazy { VideoThumbAdapter() }

    val loadingDialog = VideoDownloadingDialog()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVideoCutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        videoAlbum = videoAlbumOf(intent)
        endTime = videoAlbum?.duration ?: 0L

        binding.leftImage.setOnClickListener { finish() }
        binding.rightImage.setOnClickListener { binding.videoPlayer.togglePlay() }
        binding.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerView.adapter = videoThumbAdapter
        binding.cutRangeSeekBar.setViewOnListener(VideoCutRangeListener(this))
        binding.cutRangeSeekBar.setProgressLineViewOnListener(VideoCutSeekListener(this))
        binding.videoPlayer.post(VideoCutSetupTask(this))

        observeVideoJob(viewModel, loadingDialog)
        viewModel.frameImagePathEvent.observe(this) { videoThumbAdapter.addData(it) }
        binding.statusText.setOnClickListener {
            val video = videoAlbum ?: return@setOnClickListener
            viewModel.messageState.postLoading()
            viewModel.viewModelScope.launch { SaveCutVideoJob(video.url, startTime, endTime, viewModel).run() }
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
