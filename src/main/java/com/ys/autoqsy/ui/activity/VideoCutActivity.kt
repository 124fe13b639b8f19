/*
 * Editor that saves a time range of the video. The range bar, the seek line and a setup task
 * posted to the player are handed to listener classes that receive this activity. Tapping the
 * status text posts LOADING and runs SaveCutVideoJob with the current startTime and endTime.
 * observeVideoJob shows the progress and the saved path.
 */
package com.ys.autoqsy.ui.activity

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import app.task.SaveCutVideoJob
import app.ui.listener2.VideoCutRangeListener
import app.ui.listener2.VideoCutSeekListener
import app.ui.listener2.VideoCutSetupTask
import com.ys.autoqsy.databinding.ActivityVideoCutBinding
import kotlinx.coroutines.launch

/**
 * 视频裁剪：用范围条选起止时间，保存这一段
 */
class VideoCutActivity : VideoEditorActivity() {

    lateinit var binding: ActivityVideoCutBinding

    override val player get() = binding.videoPlayer

    /** The range to keep, in ms. */
    var startTime = 0L
    var endTime = 0L

    var isTracking = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVideoCutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The range starts as the whole video, from 0 to its duration, or 0 to 0 when no video was
        // passed.
        endTime = videoAlbum?.duration ?: 0L

        binding.leftImage.setOnClickListener { finish() }
        binding.rightImage.setOnClickListener { binding.videoPlayer.togglePlay() }
        binding.cutRangeSeekBar.setViewOnListener(VideoCutRangeListener(this))
        binding.cutRangeSeekBar.setProgressLineViewOnListener(VideoCutSeekListener(this))
        // Posted so the setup task runs after the player view has been attached and laid out.
        binding.videoPlayer.post(VideoCutSetupTask(this))

        observeVideoJob(viewModel, loadingDialog)
        binding.statusText.setOnClickListener {
            val video = videoAlbum ?: return@setOnClickListener
            viewModel.messageState.postLoading()
            // startTime and endTime are read when the job starts, so later range changes do not
            // affect a running save.
            viewModel.viewModelScope.launch { SaveCutVideoJob(video.url, startTime, endTime, viewModel).run() }
        }
        showFrames(binding.recyclerView)
    }
}
