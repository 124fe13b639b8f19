// Stand-in for the FFmpeg wrapper library's native entry Jni.FFmpegCmd (EpMedia's shape, on no registry): instead of
// the JNI library it runs Debian's ffmpeg binary through ffmpeg.FfmpegRunner.
package Jni

import ffmpeg.FfmpegRunner
import ffmpeg.model.FfmpegCallback

object FFmpegCmd {
    /** Runs argv (argv[0] = "ffmpeg"); [duration] in µs, 0 when unknown (then only the final progress 1 is reported). */
    @JvmStatic
    fun exec(cmds: Array<String>, duration: Long, listener: FfmpegCallback) = FfmpegRunner.run(cmds, duration, listener)
}
