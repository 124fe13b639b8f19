/*
 * Editor that extracts the video's sound with ExtractAudioJob. On success it opens
 * VideoExtractShowActivity with the saved path and its file name. The play button, the seek line
 * and a setup task posted to the player are handed to listener classes that receive this activity.
 */
package com.ys.autoqsy.ui.activity

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import app.task.ExtractAudioJob
import app.ui.listener2.VideoExtractPlayClickListener
import app.ui.listener2.VideoExtractSeekListener
import app.ui.listener2.VideoExtractSetupTask
import com.blankj.utilcode.util.FileUtils
import com.ys.autoqsy.databinding.ActivityVideoExtractAudioBinding
import kotlinx.coroutines.launch

/**
 * 提取音频：把视频的声音存成 mp3，完成后打开结果页（VideoExtractShowActivity）。
 * Opened from the download result screen's edit button (VideoExtractEditListener) with the video as EXTRA_VIDEO_ALBUM.
 */
class VideoExtractAudioActivity : VideoEditorActivity() {

    lateinit var binding: ActivityVideoExtractAudioBinding

    override val player get() = binding.videoPlayer

    var isTracking = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVideoExtractAudioBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.leftImage.setOnClickListener { finish() }
        binding.rightImage.setOnClickListener(VideoExtractPlayClickListener(this))
        binding.cutRangeSeekBar.setProgressLineViewOnListener(VideoExtractSeekListener(this))
        binding.videoPlayer.post(VideoExtractSetupTask(this))

        // Only onSaved is replaced; progress keeps its default. A null path opens nothing and
        // shows no toast.
        observeVideoJob(viewModel, loadingDialog, onSaved = { path ->
            if (path != null) VideoExtractShowActivity.start(this, path, FileUtils.getFileName(path))
        })
        binding.statusText.setOnClickListener {
            val video = videoAlbum ?: return@setOnClickListener
            viewModel.messageState.postLoading()
            // Runs in the view model's scope after LOADING has been posted.
            viewModel.viewModelScope.launch { ExtractAudioJob(video.url, viewModel).run() }
        }
        showFrames(binding.recyclerView)
    }
}
