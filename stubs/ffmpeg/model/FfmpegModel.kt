// Stand-in for the FFmpeg wrapper library (EpMedia's shapes, on no registry; the app names it ffmpeg.*, ffmpeg.model.*,
// runner.*, editor.*, video.*, Jni.*): the command, callback, filter and output-option types. ffmpeg.FfmpegRunner runs
// them with Debian's ffmpeg binary.
package ffmpeg.model

/** Result of one ffmpeg run: 0..n onProgress (0..1), then exactly one of onSuccess or onFailure. */
interface FfmpegCallback {
    fun onSuccess()
    fun onFailure()
    fun onProgress(progress: Float)
}

/** The argv of one ffmpeg run; the caller adds "ffmpeg" as the first element. */
class FfmpegCommand(vararg args: String) : ArrayList<String>(args.asList()) {
    fun addFloat(value: Float): Boolean = add(value.toString())
}

/** The input video and its filter graph (for -filter_complex). */
class FilterBuilder(val videoPath: String) {
    var filters: StringBuilder? = null

    fun prepareFilters(): StringBuilder = filters ?: StringBuilder().also { filters = it }
}

/** The output file and its encoding options: frame rate (fps) and video bit rate (Mbit/s); 0 leaves ffmpeg's default. */
class EncodeOptions(val outPath: String) {
    var frameRate: Int = 0
    var bitRate: Int = 0
}

enum class FilterMode { VIDEO, AUDIO, ALL }
