/*
 * Cuts the segment between startTime and endTime out of a source video into a new mp4 in the DCIM
 * Camera folder, on the IO dispatcher. It does this by building an ffmpeg command line and running
 * it through FFmpegCmd. Callbacks forward progress, failure and success to the view model, and on
 * success the new path is also added to the edit history.
 */
package app.task

import Jni.FFmpegCmd
import app.media2.formatHms
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PathUtils
import com.ys.autoqsy.viewmodel.VideoOperationViewModel
import ffmpeg.model.FfmpegCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

class SaveCutVideoJob(
    private val sourcePath: String,
    private val startTime: Long,
    private val endTime: Long,
    private val viewModel: VideoOperationViewModel
) {

    suspend fun run() {
        withContext(Dispatchers.IO) {
            val dir = PathUtils.getExternalDcimPath() + File.separator + "Camera"
            FileUtils.createOrExistsDir(dir)
            // The file name is the current time in milliseconds, so each run writes a new file.
            val videoPath = dir + File.separator + System.currentTimeMillis() + ".mp4"
            FileUtils.createOrExistsFile(dir)
            val builder = StringBuilder()
            // With -ss and -to before the input (input seeking) and both codecs copied, the cut is
            // written without re-encoding, from the keyframe before the start; the edit list starts
            // playback at the chosen time.
            builder.append("-ss ${formatHms(startTime)} ")
            // Placed before -i, the end time is read on the input's own timeline.
            builder.append("-to ${formatHms(endTime)} ")
            builder.append(StringBuilder("-i ").append(sourcePath).append(' '))
            builder.append("-vcodec copy -acodec copy ")
            // With -y, ffmpeg overwrites an existing output file instead of stopping to ask.
            builder.append("$videoPath -y")
            val command = builder.toString()
            // The command is split on single spaces, so the source path and output path must not
            // contain spaces, or they become separate arguments.
            FFmpegCmd.exec(("ffmpeg $command").split(" ").toTypedArray(), 0, object : FfmpegCallback {
                override fun onProgress(progress: Float) {
                    // Progress is scaled to a whole percentage, for example 0.42 becomes 42.
                    viewModel.resultCodeEvent.postValue((progress * 100).toInt())
                }

                override fun onFailure() {
                    viewModel.messageState.postError(Throwable())
                }

                override fun onSuccess() {
                    viewModel.messageState.postSuccess(videoPath)
                    viewModel.addVideoEditHistory(videoPath)
                }
            })
        }
    }
}
