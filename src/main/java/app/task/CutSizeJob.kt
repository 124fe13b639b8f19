package app.task

import android.graphics.RectF
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PathUtils
import com.ys.autoqsy.viewmodel.VideoOperationViewModel
import ffmpeg.FfmpegRunner
import ffmpeg.model.EncodeOptions
import ffmpeg.model.FfmpegCallback
import ffmpeg.model.FilterBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CutSizeJob(
    private val viewWidth: Int,
    private val viewHeight: Int,
    private val videoWidth: Int,
    private val videoHeight: Int,
    private val cropRect: RectF,
    private val videoPath: String,
    private val viewModel: VideoOperationViewModel
) {

    suspend fun run() {
        withContext(Dispatchers.IO) {
            // The crop rectangle is in view pixels; the larger of the two video-to-view ratios
            // scales it to video pixels, e.g. video 1920x1080 shown at 960x540 gives 2.
            var ratio = videoWidth.toFloat() / viewWidth.toFloat()
            val ratio2 = videoHeight.toFloat() / viewHeight
            if (ratio < ratio2) {
                ratio = ratio2
            }
            "saveCropVideo:ratio $ratio"
            val x = cropRect.left
            val y = cropRect.width()
            val z = cropRect.height()
            // Crop size and offset are the rectangle's values times ratio; a 100-wide crop at
            // ratio 2 becomes 200.
            val width = cropRect.width() * ratio
            val height = cropRect.height() * ratio
            val x1 = cropRect.left * ratio
            val y1 = cropRect.top * ratio

            val dir = PathUtils.getExternalDcimPath() + "/Camera"
            FileUtils.createOrExistsDir(dir)
            val outPath = dir + "/" + System.currentTimeMillis() + ".mp4"
            FileUtils.createOrExistsFile(dir)

            val backgroundBuilder = FilterBuilder(videoPath)
            val filters = backgroundBuilder.prepareFilters()
            backgroundBuilder.filters = filters
            // The crop filter takes width, height, then the top-left x and y, so this order must
            // be kept.
            filters.append("crop=$width:$height:$x1:$y1")
            val backgroundEncodeOptions = EncodeOptions(outPath)
            // The output is encoded at 30 frames per second whatever the source rate.
            backgroundEncodeOptions.frameRate = 30
            backgroundEncodeOptions.bitRate = 10
            FfmpegRunner.runWithOptions(
                backgroundBuilder,
                backgroundEncodeOptions,
                cutSizeCallback(outPath)
            )
        }
    }

    /**
     * Declared inner so its callbacks post to this job's viewModel.
     */
    inner class cutSizeCallback(
        private val outPath: String
    ) :
        FfmpegCallback {
        override fun onFailure() {
            viewModel.messageState.postError(Throwable())
        }

        override fun onProgress(progress: Float) {
            "onProgress() called with: progress = $progress"
            viewModel.resultCodeEvent.postValue((progress * 100).toInt())
        }

        override fun onSuccess() {
            viewModel.messageState.postSuccess(outPath)
            viewModel.addVideoEditHistory(outPath)
        }
    }
}
