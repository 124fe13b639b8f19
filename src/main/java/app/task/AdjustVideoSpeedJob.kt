/*
 * Changes a video's playback rate on the IO dispatcher and writes the result to a timestamped MP4
 * in the DCIM Camera folder. run checks the rate and builds an ffmpeg argument list that rescales
 * video timestamps with setpts and audio with atempo. It then passes that list, the expected
 * output duration and the callback to FfmpegRunner, and the callback reports each outcome to the
 * view model.
 */
package app.task

import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PathUtils
import com.ys.autoqsy.viewmodel.VideoOperationViewModel
import ffmpeg.FfmpegRunner
import ffmpeg.model.FfmpegCallback
import ffmpeg.model.FfmpegCommand
import ffmpeg.model.FilterMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

class AdjustVideoSpeedJob(
    private val videoPath: String,
    private val speed: Float,
    private val viewModel: VideoOperationViewModel,
    // The continuation a decompiled launch passes on creation; the coroutine gets its own on invoke.
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>? = null
) : suspend (CoroutineScope) -> Unit {

    // Launched as the coroutine's block (BuildersKt.launch from VideoSpeedApplyClickListener).
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        withContext(Dispatchers.IO) {
            val dir = PathUtils.getExternalDcimPath() + "/Camera"
            FileUtils.createOrExistsDir(dir)
            val outPath = dir + "/" + System.currentTimeMillis() + ".mp4"
            FileUtils.createOrExistsFile(dir)
            val adjustVideoSpeedCallback = AdjustVideoSpeedCallback(viewModel, outPath)
            // Rates outside 0.25..4 end the job through onFailure before anything runs; these
            // limits are what two chained atempo stages of 0.5 or 2.0 can reach.
            if (speed < 0.25f || speed > 4) {
                adjustVideoSpeedCallback.onFailure()
                return@withContext
            }
            val cmd = FfmpegCommand()
            cmd.add("ffmpeg")
            cmd.add("-y")
            cmd.add("-i")
            cmd.add(videoPath)
            var speedFilter = "atempo=$speed"
            // atempo is chained for rates outside 0.5..2.0
            if (speed < 0.5f) {
                // For speed 0.3 this gives atempo=0.5,atempo=0.6, and the two stages multiply back
                // to 0.3.
                speedFilter = "atempo=0.5,atempo=" + speed / 0.5f
            } else if (speed > 2.0f) {
                speedFilter = "atempo=2.0,atempo=" + speed / 2.0f
            }
            // The when is on the constant FilterMode.ALL, so the combined branch builds the
            // command.
            when (FilterMode.ALL) {
                FilterMode.VIDEO -> {
                    cmd.add("-filter_complex")
                    cmd.add("[0:v]setpts=" + (1 / speed) + "*PTS")
                    cmd.add("-an") //去除原有音频
                }
                FilterMode.AUDIO -> {
                    cmd.add("-filter:a")
                    cmd.add(speedFilter)
                }
                FilterMode.ALL -> {
                    cmd.add("-filter_complex")
                    // Speed 2 gives setpts=0.5*PTS, so frames play twice as fast; the labelled [v]
                    // and [a] outputs are then mapped into the file.
                    cmd.add("[0:v]setpts=" + (1 / speed) + "*PTS[v];[0:a]" + speedFilter + "[a]")
                    cmd.add("-map")
                    cmd.add("[v]")
                    cmd.add("-map")
                    cmd.add("[a]")
                }
                else -> {
                }
            }
            cmd.add("-preset")
            cmd.add("superfast")
            cmd.add(outPath)
            // The source duration is divided by the rate, so 10000 at speed 2 gives 5000.
            val duration: Long = (FfmpegRunner.getDuration(videoPath) / speed).toLong()
            FfmpegRunner.runCommand(cmd, duration, adjustVideoSpeedCallback)
        }
    }

    class AdjustVideoSpeedCallback(
        private val viewModel: VideoOperationViewModel,
        private val outPath: String
    ) : FfmpegCallback {
        override fun onFailure() {
            viewModel.messageState.postError(Throwable())
        }

        override fun onProgress(progress: Float) {
            // Progress becomes a whole percent truncated toward zero, so 0.456 posts 45.
            viewModel.resultCodeEvent.postValue((progress * 100).toInt())
        }

        override fun onSuccess() {
            viewModel.messageState.postSuccess(outPath)
            viewModel.addVideoEditHistory(outPath)
        }
    }
}
