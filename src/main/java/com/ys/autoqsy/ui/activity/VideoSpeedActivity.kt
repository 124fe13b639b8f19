/*
 * Sets up the speed editor: the speed and range seek bars, the two image buttons, statusText and
 * the player's state listener each get this activity and do the work themselves. The frame adapter
 * is put in thumbAdapterLiveData before showFrames runs, since showFrames is handed
 * thumbAdapterLiveData.value, which is null until set.
 */
package com.ys.autoqsy.ui.activity

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import app.ui.listener2.VideoSpeedApplyClickListener
import app.ui.listener2.VideoSpeedChangeListener
import app.ui.listener2.VideoSpeedPathObserver
import app.ui.listener2.VideoSpeedPlayClickListener
import app.ui.listener2.VideoSpeedSeekBarListener
import app.ui.listener2.VideoSpeedStateListener
import com.ys.autoqsy.databinding.ActivityVideoSpeedBinding
import com.ys.autoqsy.ui.adapter.VideoThumbAdapter

/**
 * 加速减速：0.5 到 2.0 倍速预览并保存
 */
class VideoSpeedActivity : VideoEditorActivity() {

    companion object {
        const val FLAG = 0
    }

    lateinit var binding: ActivityVideoSpeedBinding

    override val player get() = binding.videoPlayer

    var dragging = false

    @JvmField
    val thumbAdapterLiveData = MutableLiveData<VideoThumbAdapter>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVideoSpeedBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.slowImage.setOnClickListener { finish() }
        binding.fastImage.setOnClickListener(VideoSpeedPlayClickListener(this))
        binding.statusText.setOnClickListener(VideoSpeedApplyClickListener(this))
        binding.speedSeekBar.setOnSeekBarChangeListener(VideoSpeedChangeListener(this))
        binding.cutRangeSeekBar.setProgressLineViewOnListener(VideoSpeedSeekBarListener(this))
        binding.videoPlayer.setGSYStateUiListener(VideoSpeedStateListener(this))
        // Setting value directly needs the main thread, which onCreate runs on; the same adapter
        // is then given to showFrames.
        thumbAdapterLiveData.value = VideoThumbAdapter()
        binding.videoPlayer.setUpVideo(this, videoAlbum)

        observeVideoJob(viewModel, loadingDialog)
        showFrames(binding.recyclerView, thumbAdapterLiveData.value, VideoSpeedPathObserver(this))
    }
}
