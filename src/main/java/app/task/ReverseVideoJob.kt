/*
 * Builds a time-reversed copy of a video, both picture and sound, as a timestamp-named MP4 in the
 * DCIM Camera folder, running ffmpeg from the IO dispatcher. FfmpegRunner receives the argument
 * list, the source duration and a callback. On success the callback posts the output path and also
 * records it as edit history through the view model, and progress is posted as a whole percentage.
 */
package app.task

import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PathUtils
import com.ys.autoqsy.viewmodel.VideoOperationViewModel
import ffmpeg.FfmpegRunner
import ffmpeg.model.FfmpegCallback
import ffmpeg.model.FfmpegCommand
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ReverseVideoJob(private val videoPath: String, private val viewModel: VideoOperationViewModel) {

    suspend fun run() {
        withContext(Dispatchers.IO) {
            val cameraPath = PathUtils.getExternalDcimPath() + "/Camera"
            FileUtils.createOrExistsDir(cameraPath)
            val videoOutPutPath = cameraPath + "/" + System.currentTimeMillis() + ".mp4"

            FileUtils.createOrExistsFile(cameraPath)
            val mCallback: FfmpegCallback = object : FfmpegCallback {
                override fun onFailure() {
                    viewModel.messageState.postError(Throwable())
                }

                override fun onSuccess() {
                    viewModel.messageState.postSuccess(videoOutPutPath)
                    viewModel.addVideoEditHistory(videoOutPutPath)
                }

                override fun onProgress(progress: Float) {
                    viewModel.resultCodeEvent.postValue((progress * 100).toInt())
                }
            }
            FfmpegCommand().apply {
                add("ffmpeg")
                add("-y")
                add("-i")
                add(videoPath)
                add("-filter_complex")
                // reverse and areverse flip the first input's video and audio into the labels [v]
                // and [a], which the -map options pick as the output streams.
                val filter = "[0:v]reverse[v];" + "[0:a]areverse[a];"
                // drop the trailing ';'
                add(filter.substring(0, filter.length - 1))
                add("-map")
                add("[v]")
                add("-map")
                add("[a]")
                add("-preset")
                // The superfast preset trades compression for encoding speed.
                add("superfast")
                add(videoOutPutPath)
            }.let { FfmpegRunner.runCommand(it, FfmpegRunner.getDuration(videoPath), mCallback) }
        }

    }
}
