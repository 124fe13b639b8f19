/*
 * Crops the picture of the chosen video to a rectangle the user drags, optionally held to a ratio
 * from the list. After the player is laid out, the video's pixel size is read from its metadata
 * and passed to VideoSizeCutUpdater, which fits the crop view to the frame. The ratio, seek bar
 * and progress listeners all get this activity, so they share cropRect, isDragging and the size
 * fields. Saving sends the crop view's rectangle, both sizes and the video's url to CutSizeJob.
 */
package com.ys.autoqsy.ui.activity

import android.graphics.RectF
import android.media.MediaMetadataRetriever
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.media.AspectRatioHolder
import app.task.CutSizeJob
import app.ui.listener2.CutSizeItemClickListener
import app.ui.listener2.VideoSizeCutProgressListener
import app.ui.listener2.VideoSizeCutSeekBarListener
import app.ui.listener2.VideoSizeCutUpdater
import app.ui.listener2.VideoThumbObserver
import com.ys.autoqsy.databinding.ActivityVideoSizeCutBinding
import com.ys.autoqsy.ui.adapter.CutSizeAdapter
import kotlinx.coroutines.launch

/**
 * 画面裁剪：选比例（自由、1:1、3:4、4:3、16:9），拖动裁剪框，保存裁剪后的视频
 */
class VideoSizeCutActivity : VideoEditorActivity() {

    lateinit var binding: ActivityVideoSizeCutBinding

    override val player get() = binding.videoPlayer

    /**
     * Read from videoAlbum on every access.
     */
    val video get() = videoAlbum

    @JvmField
    var isDragging = false

    /** The video's size in pixels, and the size of the frame fitted into the player (the crop view's). */
    var videoWidth = 0
    var videoHeight = 0
    /**
     * No line of this class assigns the four sizes; they start at 0.
     */
    var cropWidth = 0
    var cropHeight = 0

    /** The fitted frame in the crop view's coordinates; the ratios are applied against it. */
    @JvmField
    val cropRect = RectF()

    val cutSizeAdapter by lazy { CutSizeAdapter() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVideoSizeCutBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.rotateImage.setOnClickListener { finish() }
        binding.flipImage.setOnClickListener { binding.videoPlayer.togglePlay() }
        binding.ratioRecycler.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.ratioRecycler.adapter = cutSizeAdapter
        // The adapter's checkedPosition of 0 marks the first ratio before any tap.
        cutSizeAdapter.setList(AspectRatioHolder.aspectRatios)
        cutSizeAdapter.setOnItemClickListener(CutSizeItemClickListener(this))
        binding.cutRangeSeekBar.setProgressLineViewOnListener(VideoSizeCutSeekBarListener(this))
        binding.videoPlayer.setGSYVideoProgressListener(VideoSizeCutProgressListener(this))
        binding.videoPlayer.setUpVideo(this, video)
        // Once the player is laid out, the crop view is fitted to the video's frame inside it.
        binding.videoPlayer.post { readVideoSize()?.let { VideoSizeCutUpdater(this)(it.first, it.second) } }

        observeVideoJob(viewModel, loadingDialog)
        binding.statusText.setOnClickListener {
            val video = video ?: return@setOnClickListener
            viewModel.messageState.postLoading()
            // Read at tap time, before the coroutine starts, so later drags do not change what
            // this save uses.
            val rect = binding.cropView.getCropRect()
            viewModel.viewModelScope.launch {
                CutSizeJob(cropWidth, cropHeight, videoWidth, videoHeight, rect, video.url, viewModel).run()
            }
        }
        showFrames(binding.sizeRecycler, observer = VideoThumbObserver(this))
    }

    /** The video's width and height from its metadata, or null when they can't be read. */
    private fun readVideoSize(): Pair<Int, Int>? {
        // A missing video gives null before a retriever is made.
        val url = video?.url ?: return null
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(url)
            // A missing, non-numeric or zero value becomes 0, and any 0 makes the result null;
            // e.g. width "1920" with a missing height returns null.
            val width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)?.toIntOrNull() ?: 0
            val height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)?.toIntOrNull() ?: 0
            if (width > 0 && height > 0) Pair(width, height) else null
        } catch (e: RuntimeException) {
            null
        } finally {
            // Runs on every path, including the return of a pair, so the retriever's native
            // resources are always released.
            retriever.release()
        }
    }
}
