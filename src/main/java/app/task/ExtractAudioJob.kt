/*
 * Extracts the audio of a media file to a timestamp-named MP3 under the app's external files Audio
 * folder, running ffmpeg from the IO dispatcher. The command is built as an argument list and
 * passed to FfmpegRunner with the source duration and a callback. Through the view model, that
 * callback reports failure, the output path on success, and progress as a whole percentage.
 */
package app.task

import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PathUtils
import com.ys.autoqsy.viewmodel.VideoOperationViewModel
import ffmpeg.FfmpegRunner
import ffmpeg.AudioFormat
import ffmpeg.model.FfmpegCallback
import ffmpeg.model.FfmpegCommand
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ExtractAudioJob(private val mediaPath: String, private val viewModel: VideoOperationViewModel) {

    suspend fun run() {
        withContext(Dispatchers.IO) {
            val audioPath = PathUtils.getExternalAppFilesPath() + "/Audio"
            FileUtils.createOrExistsDir(audioPath)
            // The millisecond timestamp gives each run its own file name, and -y below lets ffmpeg
            // overwrite an existing file rather than stop to ask.
            val audioOutPutPath = audioPath + "/" + System.currentTimeMillis() + ".mp3"
            val selectAudioFormat = AudioFormat.MP3

            val mCallback: FfmpegCallback = object : FfmpegCallback {
                override fun onFailure() {
                    viewModel.messageState.postError(Throwable())
                }

                override fun onSuccess() {
                    viewModel.messageState.postSuccess(audioOutPutPath)
                }

                override fun onProgress(progress: Float) {
                    // Progress is scaled by 100 and truncated, so 0.375 posts 37.
                    viewModel.resultCodeEvent.postValue((progress * 100).toInt())
                }
            }
            FfmpegCommand().apply {
                add("ffmpeg")
                add("-y")
                add("-i")
                add(mediaPath)
                when (selectAudioFormat) {
                    AudioFormat.MP3 -> {
                        // -vn drops the video stream and libmp3lame encodes the audio as MP3.
                        add("-vn")
                        add("-acodec")
                        add("libmp3lame")
                    }
                    AudioFormat.MP4 -> {
                        add("-vcodec")
                        add("copy")
                        add("-an")
                    }
                    else -> {
                    }
                }
                add(audioOutPutPath)
            }.let { FfmpegRunner.runCommand(it, FfmpegRunner.getDuration(mediaPath), mCallback) }
        }
    }
}
