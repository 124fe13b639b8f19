package com.ys.autoqsy.ui.activity

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.model.VideoAlbum
import app.task.ReverseVideoJob
import app.ui.listener2.VideoUpendSeekBarListener
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.ys.autoqsy.base.BaseActivity
import com.ys.autoqsy.databinding.ActivityVideoUpendBinding
import com.ys.autoqsy.ui.adapter.VideoThumbAdapter
import com.ys.autoqsy.ui.dialog.VideoDownloadingDialog
import com.ys.autoqsy.viewmodel.VideoOperationViewModel
import kotlinx.coroutines.launch

/**
 * 视频倒放：画面和声音一起倒放后保存
 */
class VideoUpendActivity : BaseActivity() {

    lateinit var binding: ActivityVideoUpendBinding

    @JvmField
    var videoAlbum: VideoAlbum? = null

    var dragging = false

    val viewModel: VideoOperationViewModel by viewModels()

    val videoThumbAdapter by lazy { VideoThumbAdapter() }

    val loadingDialog = VideoDownloadingDialog()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVideoUpendBinding.inflate(layoutInflater)
        setContentView(binding.root)
        videoAlbum = videoAlbumOf(intent)

        binding.leftImage.setOnClickListener { finish() }
        binding.rightImage.setOnClickListener { binding.videoPlayer.togglePlay() }
        binding.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerView.adapter = videoThumbAdapter
        binding.cutRangeSeekBar.setProgressLineViewOnListener(VideoUpendSeekBarListener(this))
        binding.videoPlayer.setUpVideo(this, videoAlbum)

        observeVideoJob(viewModel, loadingDialog)
        viewModel.frameImagePathEvent.observe(this) { videoThumbAdapter.addData(it) }
        binding.statusText.setOnClickListener {
            val video = videoAlbum ?: return@setOnClickListener
            viewModel.messageState.postLoading()
            viewModel.viewModelScope.launch { ReverseVideoJob(video.url, viewModel).run() }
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
