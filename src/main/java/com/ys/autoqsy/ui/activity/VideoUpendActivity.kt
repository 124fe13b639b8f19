/*
 * Reverses the chosen video: the player previews it, rightImage toggles playback, leftImage closes
 * the screen, and tapping statusText posts a loading state and runs ReverseVideoJob on the video's
 * url in the view model's scope. observeVideoJob brings progress and results back to the loading
 * dialog.
 */
package com.ys.autoqsy.ui.activity

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import app.task.ReverseVideoJob
import app.ui.listener2.VideoUpendSeekBarListener
import com.ys.autoqsy.databinding.ActivityVideoUpendBinding
import kotlinx.coroutines.launch

/**
 * 视频倒放：画面和声音一起倒放后保存
 */
class VideoUpendActivity : VideoEditorActivity() {

    lateinit var binding: ActivityVideoUpendBinding

    override val player get() = binding.videoPlayer

    var dragging = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVideoUpendBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.leftImage.setOnClickListener { finish() }
        binding.rightImage.setOnClickListener { binding.videoPlayer.togglePlay() }
        binding.cutRangeSeekBar.setProgressLineViewOnListener(VideoUpendSeekBarListener(this))
        binding.videoPlayer.setUpVideo(this, videoAlbum)

        observeVideoJob(viewModel, loadingDialog)
        binding.statusText.setOnClickListener {
            // A tap without a video does nothing.
            val video = videoAlbum ?: return@setOnClickListener
            viewModel.messageState.postLoading()
            viewModel.viewModelScope.launch { ReverseVideoJob(video.url, viewModel).run() }
        }
        showFrames(binding.recyclerView)
    }
}
