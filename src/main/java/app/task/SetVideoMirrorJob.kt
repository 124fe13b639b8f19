/*
 * Writes a flipped copy of a video to a new mp4 in the DCIM Camera folder, on the IO dispatcher.
 * It appends a flip filter to the filters FilterBuilder prepares for the source, then encodes
 * through FfmpegRunner with EncodeOptions for the new path. Callbacks report progress, failure and
 * success to the view model, and success also records the path in the edit history.
 */
package app.task

import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PathUtils
import com.ys.autoqsy.viewmodel.VideoOperationViewModel
import ffmpeg.FfmpegRunner
import ffmpeg.model.EncodeOptions
import ffmpeg.model.FfmpegCallback
import ffmpeg.model.FilterBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

class SetVideoMirrorJob(
    private val mirror: Boolean,
    private val rotate: Boolean,
    private val sourcePath: String,
    private val viewModel: VideoOperationViewModel
) {

    suspend fun run() {
        withContext(Dispatchers.IO) {
            val dir = PathUtils.getExternalDcimPath() + File.separator + "Camera"
            FileUtils.createOrExistsDir(dir)
            val videoPath = dir + File.separator + System.currentTimeMillis() + ".mp4"
            FileUtils.createOrExistsFile(dir)
            // The rotate flag picks the angle for the filter choice below: true gives 180 and
            // false gives 0.
            val rotateInt = if (rotate) 180 else 0
            val filterBuilder = FilterBuilder(sourcePath)
            val sb = filterBuilder.prepareFilters()
            // The flip filter is appended to sb after it is assigned to filters.
            filterBuilder.filters = sb
            // 0 flips horizontally, 180 flips vertically
            when (rotateInt) {
                90 -> sb.append("transpose=3")
                180 -> sb.append("vflip")
                270 -> sb.append("transpose=0")
                0 -> sb.append("hflip")
            }
            // The output goes to the timestamped path made above, with the frame rate and bit rate
            // set here.
            val options = EncodeOptions(videoPath).apply {
                frameRate = 30
                bitRate = 10
            }
            FfmpegRunner.runWithOptions(filterBuilder, options, object : FfmpegCallback {
                override fun onProgress(progress: Float) {
                    // As in the cut job, progress is posted as a percentage, so 0.5 becomes 50.
                    viewModel.resultCodeEvent.postValue((progress * 100).toInt())
                }

                override fun onFailure() {
                    viewModel.messageState.postError(Throwable())
                }

                override fun onSuccess() {
                    // The path is posted before it is added to the edit history.
                    viewModel.messageState.postSuccess(videoPath)
                    viewModel.addVideoEditHistory(videoPath)
                }
            })
        }
    }
}
