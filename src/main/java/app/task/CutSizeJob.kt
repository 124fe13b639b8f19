/*
 * Crops a video to a rectangle drawn on a preview view and re-encodes the result into a
 * timestamped MP4 in the DCIM Camera folder, on the IO dispatcher. run scales the rectangle to
 * video pixels and appends a crop filter to the filters that FilterBuilder prepared. It then runs
 * them with a fixed frame rate and bit rate, and the inner callback reports through the enclosing
 * job's view model.
 */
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
            val heightRatio = videoHeight.toFloat() / viewHeight
            if (ratio < heightRatio) {
                ratio = heightRatio
            }
            // Size and top-left corner use the same ratio, so a rect from (100,50) to (400,350) at
            // ratio 2 becomes 600x600 at (200,100).
            val width = cropRect.width() * ratio
            val height = cropRect.height() * ratio
            val cropX = cropRect.left * ratio
            val cropY = cropRect.top * ratio

            val dir = PathUtils.getExternalDcimPath() + "/Camera"
            FileUtils.createOrExistsDir(dir)
            val outPath = dir + "/" + System.currentTimeMillis() + ".mp4"
            FileUtils.createOrExistsFile(dir)

            val filterBuilder = FilterBuilder(videoPath)
            val filters = filterBuilder.prepareFilters()
            filterBuilder.filters = filters
            // ffmpeg's crop filter takes width:height:x:y, and the floats are written as Kotlin
            // prints them, such as 600.0.
            filters.append("crop=$width:$height:$cropX:$cropY")
            val encodeOptions = EncodeOptions(outPath)
            encodeOptions.frameRate = 30
            encodeOptions.bitRate = 10
            FfmpegRunner.runWithOptions(
                filterBuilder,
                encodeOptions,
                CutSizeCallback(outPath)
            )
        }
    }

    /**
     * Because the class is inner, it reads viewModel from the enclosing CutSizeJob, so each
     * callback is tied to one job.
     */
    inner class CutSizeCallback(
        private val outPath: String
    ) :
        FfmpegCallback {
        override fun onFailure() {
            viewModel.messageState.postError(Throwable())
        }

        override fun onProgress(progress: Float) {
            viewModel.resultCodeEvent.postValue((progress * 100).toInt())
        }

        override fun onSuccess() {
            viewModel.messageState.postSuccess(outPath)
            viewModel.addVideoEditHistory(outPath)
        }
    }
}
