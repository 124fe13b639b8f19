package com.ys.autoqsy.ui.activity

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import app.model.VideoAlbum
import app.ui.listener2.VideoSpeedApplyClickListener
import app.ui.listener2.VideoSpeedChangeListener
import app.ui.listener2.VideoSpeedPathObserver
import app.ui.listener2.VideoSpeedPlayClickListener
import app.ui.listener2.VideoSpeedSeekBarListener
import app.ui.listener2.VideoSpeedStateListener
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.ys.autoqsy.base.BaseActivity
import com.ys.autoqsy.databinding.ActivityVideoSpeedBinding
import com.ys.autoqsy.ui.adapter.VideoThumbAdapter
import com.ys.autoqsy.ui.dialog.VideoDownloadingDialog
import com.ys.autoqsy.viewmodel.VideoOperationViewModel

/**
 * 加速减速：0.5 到 2.0 倍速预览并保存
 */
class VideoSpeedActivity : BaseActivity() {

    companion object {
        const val FLAG = 0
    }

    lateinit var binding: ActivityVideoSpeedBinding

    @JvmField
    var videoAlbum: VideoAlbum? = null

    var dragging = false

    val viewModel: VideoOperationViewModel by viewModels()

    @JvmField
    val thumbAdapterLiveData = MutableLiveData<VideoThumbAdapter>()

    val loadingDialog = VideoDownloadingDialog()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVideoSpeedBinding.inflate(layoutInflater)
        setContentView(binding.root)
        videoAlbum = videoAlbumOf(intent)

        binding.slowImage.setOnClickListener { finish() }
        binding.fastImage.setOnClickListener(VideoSpeedPlayClickListener(this))
        binding.statusText.setOnClickListener(VideoSpeedApplyClickListener(this))
        binding.speedSeekBar.setOnSeekBarChangeListener(VideoSpeedChangeListener(this))
        binding.cutRangeSeekBar.setProgressLineViewOnListener(VideoSpeedSeekBarListener(this))
        binding.videoPlayer.setGSYStateUiListener(VideoSpeedStateListener(this))
        thumbAdapterLiveData.value = VideoThumbAdapter()
        binding.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerView.adapter = thumbAdapterLiveData.value
        binding.videoPlayer.setUpVideo(this, videoAlbum)

        observeVideoJob(viewModel, loadingDialog)
        viewModel.frameImagePathEvent.observe(this, VideoSpeedPathObserver(this))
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
