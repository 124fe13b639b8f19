/*
 * Editor that replaces a video's sound with picked music at a chosen volume. onCreate wires the
 * player, the frame strip, the seek and volume listeners and the audio picker. The pick comes back
 * through onActivityResult, which stores audioPath and starts a preview through
 * BackgroundPlayUtil, a lifecycle observer of this activity. Tapping the status text posts LOADING
 * and runs ChangeBackgroundJob in the view model's scope. observeVideoJob turns the job's states
 * into the dialog and the result toast.
 */
package com.ys.autoqsy.ui.activity

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.task.ChangeBackgroundJob
import app.ui.listener2.ChangeBackgroundAudioClickListener
import app.ui.listener2.ChangeBackgroundPathObserver
import app.ui.listener2.ChangeBackgroundPlayClickListener
import app.ui.listener2.ChangeBackgroundProgressListener
import app.ui.listener2.VideoChangeBackgroundSeekListener
import app.ui.listener2.VideoChangeBackgroundVolumeListener
import com.ys.autoqsy.databinding.ActivityVideoChangeBackgroundBinding
import com.ys.autoqsy.ui.adapter.VideoThumbAdapter
import com.ys.autoqsy.util.BackgroundPlayUtil
import kotlinx.coroutines.launch

/**
 * 更换背景音：选一段音乐（AudioSelectActivity）和它的音量，替换视频的声音
 */
class VideoChangeBackgroundActivity : VideoEditorActivity() {

    companion object {
        /** Request code of the audio picker (ChangeBackgroundAudioClickListener). */
        const val FLAG = 1
    }

    lateinit var binding: ActivityVideoChangeBackgroundBinding

    /**
     * The base class pauses this player in onPause.
     */
    override val player get() = binding.videoPlayer

    /** The video's path. */
    @JvmField
    var videoPath: String? = null

    /** The background music chosen on AudioSelectActivity. */
    var audioPath: String? = null

    @JvmField
    var isSeeking = false

    /**
     * Holds the frame strip's adapter. It is set in onCreate before showFrames reads its value, so
     * the strip uses this adapter instead of the shared videoThumbAdapter.
     */
    @JvmField
    val thumbAdapterLiveData = MutableLiveData<VideoThumbAdapter>()

    /** Previews the chosen music at the chosen volume. */
    val backgroundPlayUtil = BackgroundPlayUtil()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVideoChangeBackgroundBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // videoAlbum is set by super.onCreate, so it can be read only after that call.
        videoPath = videoAlbum?.url

        binding.leftImage.setOnClickListener { finish() }
        binding.rightImage.setOnClickListener(ChangeBackgroundPlayClickListener(this))
        binding.audioText.setOnClickListener(ChangeBackgroundAudioClickListener(this))
        binding.progressBar.setProgressLineViewOnListener(VideoChangeBackgroundSeekListener(this))
        binding.videoPlayer.setGSYVideoProgressListener(ChangeBackgroundProgressListener(this))
        binding.volumeSeekBar.setOnSeekBarChangeListener(VideoChangeBackgroundVolumeListener(this))
        // Must come before showFrames, which reads this value.
        thumbAdapterLiveData.value = VideoThumbAdapter()
        binding.videoPlayer.setUpVideo(this, videoAlbum)
        // Registered as an observer, so the preview player follows this activity's lifecycle.
        lifecycle.addObserver(backgroundPlayUtil)

        // Registered before any click can post LOADING, so the first state is not missed.
        observeVideoJob(viewModel, loadingDialog)
        binding.statusText.setOnClickListener {
            // With no video path the tap does nothing.
            val path = videoPath ?: return@setOnClickListener
            val audio = audioPath
            if (audio == null) {
                Toast.makeText(this, "请先选择背景音乐", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // The seek bar progress is divided by 100, so a progress of 80 gives a volume of 0.8f.
            val volume = binding.volumeSeekBar.progress / 100.0f
            // LOADING is posted before the job starts, so the dialog appears before any progress.
            viewModel.messageState.postLoading()
            viewModel.viewModelScope.launch { ChangeBackgroundJob(path, audio, volume, viewModel).run() }
        }
        // Passes this screen's own adapter and ChangeBackgroundPathObserver in place of the
        // default adapter and the observer that appends frames.
        showFrames(binding.recyclerView, thumbAdapterLiveData.value, ChangeBackgroundPathObserver(this))
    }

    /** The music chosen on AudioSelectActivity comes back here and starts its preview. */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Read before the checks; a null data intent gives a null path.
        val path = data?.getStringExtra(AudioSelectActivity.AUDIO_PATH)
        // Ignores other request codes, cancelled picks and results without a path.
        if (requestCode != FLAG || resultCode != RESULT_OK || path == null) return
        audioPath = path
        // Falls back to the path when no name was returned.
        binding.audioText.text = data.getStringExtra(AudioSelectActivity.AUDIO_NAME) ?: path
        // runCatching swallows any exception from the preview, so the chosen music stays set even
        // if playback fails.
        runCatching { backgroundPlayUtil.play(path) }
    }
}
