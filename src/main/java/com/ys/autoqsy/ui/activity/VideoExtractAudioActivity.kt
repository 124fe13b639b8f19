package com.ys.autoqsy.ui.activity

import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.event.StateData
import app.model.VideoAlbum
import app.task.ExtractAudioJob
import app.ui.listener2.VideoExtractPlayClickListener
import app.ui.listener2.VideoExtractSeekListener
import app.ui.listener2.VideoExtractSetupTask
import com.blankj.utilcode.util.FileUtils
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.ys.autoqsy.R
import com.ys.autoqsy.base.BaseActivity
import com.ys.autoqsy.databinding.ActivityVideoExtractAudioBinding
import com.ys.autoqsy.ui.adapter.VideoThumbAdapter
import com.ys.autoqsy.ui.dialog.VideoDownloadingDialog
import com.ys.autoqsy.viewmodel.VideoOperationViewModel
import kotlinx.coroutines.launch

/**
 * 提取音频：把视频的声音存成 mp3，完成后打开结果页（VideoExtractShowActivity）。
 * Opened from the download result screen's edit button (VideoExtractEditListener) with the video as EXTRA_VIDEO_ALBUM.
 */
class VideoExtractAudioActivity : BaseActivity() {

    lateinit var binding: ActivityVideoExtractAudioBinding

    @JvmField
    var videoAlbum: VideoAlbum? = null

    var isTracking = false

    val viewModel: VideoOperationViewModel by viewModels()

    val videoThumbAdapter by lazy { VideoThumbAdapter() }

    val loadingDialog = VideoDownloadingDialog()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVideoExtractAudioBinding.inflate(layoutInflater)
        setContentView(binding.root)
        videoAlbum = videoAlbumOf(intent)

        binding.leftImage.setOnClickListener { finish() }
        binding.rightImage.setOnClickListener(VideoExtractPlayClickListener(this))
        binding.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerView.adapter = videoThumbAdapter
        binding.cutRangeSeekBar.setProgressLineViewOnListener(VideoExtractSeekListener(this))
        binding.videoPlayer.post(VideoExtractSetupTask(this))

        viewModel.resultCodeEvent.observe(this) {
            if (loadingDialog.view != null) loadingDialog.setDisposeHint(getString(R.string.video_mirror_hint_loading) + it + '%')
        }
        viewModel.messageState.observe(this) { state ->
            when (state.state) {
                StateData.State.LOADING ->
                    if (!loadingDialog.isAdded) loadingDialog.showNow(supportFragmentManager, "VideoDownloadingDialog")
                StateData.State.SUCCESS -> {
                    if (loadingDialog.isAdded) loadingDialog.dismissAllowingStateLoss()
                    val path = state.data ?: return@observe
                    VideoExtractShowActivity.start(this, path, FileUtils.getFileName(path))
                }
                StateData.State.ERROR -> {
                    if (loadingDialog.isAdded) loadingDialog.dismissAllowingStateLoss()
                    Toast.makeText(this, "处理失败", Toast.LENGTH_SHORT).show()
                }
            }
        }
        viewModel.frameImagePathEvent.observe(this) { videoThumbAdapter.addData(it) }
        binding.statusText.setOnClickListener {
            val video = videoAlbum ?: return@setOnClickListener
            viewModel.messageState.postLoading()
            viewModel.viewModelScope.launch { ExtractAudioJob(video.url, viewModel).run() }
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
