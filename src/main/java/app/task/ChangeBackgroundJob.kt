/*
 * Replaces a video's soundtrack with another audio file on the IO dispatcher and writes a
 * timestamped MP4 into the DCIM Camera folder. run first checks that the source opens. It then
 * picks one of two ffmpeg commands, depending on whether the video already has an audio track, and
 * passes that command with the source duration to FfmpegRunner. The nested callback reports
 * failure, progress as a percent and success, and on success it also adds the output to the edit
 * history.
 */
package app.task

import android.media.MediaExtractor
import android.media.MediaFormat
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PathUtils
import com.ys.autoqsy.viewmodel.VideoOperationViewModel
import ffmpeg.FfmpegRunner
import ffmpeg.model.FfmpegCallback
import ffmpeg.model.FfmpegCommand
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException

class ChangeBackgroundJob(
    private val videoPath: String,
    private val audioPath: String,
    private val volume: Float,
    private val viewModel: VideoOperationViewModel
) {

    suspend fun run() {
        withContext(Dispatchers.IO) {
            val dir = PathUtils.getExternalDcimPath() + "/Camera"
            FileUtils.createOrExistsDir(dir)
            val outPath = dir + "/" + System.currentTimeMillis() + ".mp4"
            FileUtils.createOrExistsFile(dir)
            val changeBackgroundCallback = ChangeBackgroundCallback(viewModel, outPath)

            val mediaExtractor = MediaExtractor()
            try {
                // If the source cannot be opened, the extractor is released and the job ends in
                // onFailure.
                mediaExtractor.setDataSource(videoPath)
            } catch (e: IOException) {
                e.printStackTrace()
                mediaExtractor.release()
                changeBackgroundCallback.onFailure()
                return@withContext
            }
            // A result of -1 means no audio track was found, and that selects the branch that adds
            // the audio file as a new stream instead of mixing it in.
            val audioTrackIndex: Int = FfmpegRunner.findAudioTrack(videoPath)
            val cmd = FfmpegCommand()
            cmd.add("ffmpeg")
            cmd.add("-y")
            cmd.add("-i")
            cmd.add(videoPath)
            if (audioTrackIndex == -1) {
                val videoTrackIndex: Int = FfmpegRunner.findVideoTrack(videoPath)
                val mediaFormat = FfmpegRunner.getTrackFormat(videoPath, videoTrackIndex)
                // KEY_DURATION is in microseconds, so two divisions by 1000 give seconds: 12500000
                // becomes 12.5.
                val durationSeconds =
                    (mediaFormat.getLong(MediaFormat.KEY_DURATION) / 1000.0f) / 1000.0f
                // These options come before the second -i, so they trim the added audio input to
                // the video's length; the streams are then copied without re-encoding.
                cmd.add("-ss")
                cmd.add("0")
                cmd.add("-t")
                cmd.addFloat(durationSeconds)
                cmd.add("-i")
                cmd.add(audioPath)
                cmd.add("-acodec")
                cmd.add("copy")
                cmd.add("-vcodec")
                cmd.add("copy")
            } else {
                cmd.add("-i")
                cmd.add(audioPath)
                // Both audio inputs are converted to 44.1 kHz stereo float planar. The original
                // track is muted with volume=0.0 and the new one is scaled by volume. With
                // duration=first, amix ends the mix when the original audio ends.
                val mixFilter =
                    "[0:a]aformat=sample_fmts=fltp:sample_rates=44100:channel_layouts=stereo,volume=0.0[a0];[1:a]aformat=sample_fmts=fltp:sample_rates=44100:channel_layouts=stereo,volume=$volume[a1];[a0][a1]amix=inputs=2:duration=first[aout]"
                cmd.add("-filter_complex")
                cmd.add(mixFilter)
                cmd.add("-map")
                cmd.add("[aout]")
                cmd.add("-ac")
                cmd.add("2")
                cmd.add("-c:v")
                cmd.add("copy")
                // Only the mixed audio and the source's first video stream go into the output, and
                // the video is copied unchanged.
                cmd.add("-map")
                cmd.add("0:v:0")
            }
            cmd.add(outPath)
            // The extractor only checks that the source opens (ffprobe finds the tracks), so it is
            // released before ffmpeg runs.
            mediaExtractor.release()
            FfmpegRunner.runCommand(cmd, FfmpegRunner.getDuration(videoPath), changeBackgroundCallback)
        }
    }

    class ChangeBackgroundCallback(
        private val viewModel: VideoOperationViewModel,
        private val outPath: String
    ) : FfmpegCallback {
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
