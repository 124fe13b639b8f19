// Stand-in for the FFmpeg wrapper library (EpMedia's shapes, on no registry; the app names it ffmpeg.*, runner.*,
// editor.*, video.*, Jni.*): runs Debian's ffmpeg and ffprobe binaries through ProcessBuilder, reads the progress from
// ffmpeg's "-progress pipe:1" output against the expected duration, and reports to an FfmpegCallback.
package ffmpeg

import android.media.MediaFormat
import ffmpeg.model.EncodeOptions
import ffmpeg.model.FfmpegCallback
import ffmpeg.model.FfmpegCommand
import ffmpeg.model.FilterBuilder
import java.io.File

enum class AudioFormat { MP3, MP4 }

object FfmpegRunner {

    /** Index of the first audio stream of the media file (ffprobe), -1 when it has none. */
    fun findAudioTrack(path: String): Int = findTrack(path, "audio")

    /** Index of the first video stream of the media file (ffprobe), -1 when it has none. */
    fun findVideoTrack(path: String): Int = findTrack(path, "video")

    /** The MIME type and duration (µs, KEY_DURATION) of one stream, as MediaExtractor.getTrackFormat gives them. */
    fun getTrackFormat(path: String, index: Int): MediaFormat {
        val fields = probe(path, "-select_streams", index.toString(), "-show_entries", "stream=codec_type,codec_name,duration")
        val format = MediaFormat()
        format.setString(MediaFormat.KEY_MIME, fields.getOrElse(1) { "" } + "/" + fields.getOrElse(0) { "" })
        val seconds = fields.getOrNull(2)?.toDoubleOrNull() ?: getDuration(path) / 1_000_000.0
        format.setLong(MediaFormat.KEY_DURATION, (seconds * 1_000_000).toLong())
        return format
    }

    /** Duration of the media file in microseconds (ffprobe), 0 when it cannot be read. */
    fun getDuration(path: String): Long {
        val seconds = probe(path, "-show_entries", "format=duration").firstOrNull()?.toDoubleOrNull() ?: return 0
        return (seconds * 1_000_000).toLong()
    }

    /** Runs the command; [duration] (µs) is the expected output length that progress is measured against. */
    fun runCommand(cmd: FfmpegCommand, duration: Long, callback: FfmpegCallback) {
        run(cmd.toTypedArray(), duration, callback)
    }

    /** Re-encodes [filter]'s video through its filter graph into [options]' output file. */
    fun runWithOptions(filter: FilterBuilder, options: EncodeOptions, callback: FfmpegCallback) {
        val cmd = FfmpegCommand("ffmpeg", "-y", "-i", filter.videoPath)
        val filters = filter.filters
        if (!filters.isNullOrEmpty()) {
            cmd.add("-filter_complex")
            cmd.add(filters.toString())
        }
        if (options.frameRate > 0) {
            cmd.add("-r")
            cmd.add(options.frameRate.toString())
        }
        if (options.bitRate > 0) {
            cmd.add("-b:v")
            cmd.add(options.bitRate.toString() + "M")
        }
        cmd.add("-preset")
        cmd.add("superfast")
        cmd.add(options.outPath)
        runCommand(cmd, getDuration(filter.videoPath), callback)
    }

    /** Runs argv (argv[0] = "ffmpeg") synchronously; exit code 0 is success. */
    fun run(argv: Array<String>, duration: Long, callback: FfmpegCallback) {
        val ok = try {
            val args = mutableListOf(argv[0], "-nostdin", "-nostats", "-progress", "pipe:1")
            args.addAll(argv.drop(1))
            val log = File.createTempFile("ffmpeg", ".log")
            val process = ProcessBuilder(args).redirectError(log).start()
            process.inputStream.bufferedReader().forEachLine { line ->
                val key = line.substringBefore('=')
                val value = line.substringAfter('=')
                if (key == "out_time_us" && duration > 0) {
                    val time = value.toLongOrNull() ?: 0
                    if (time > 0) callback.onProgress((time.toFloat() / duration).coerceAtMost(1f))
                } else if (key == "progress" && value == "end") {
                    callback.onProgress(1f)
                }
            }
            val code = process.waitFor()
            if (code != 0) System.err.println("ffmpeg exit $code: " + args + "\n" + log.readLines().takeLast(5).joinToString("\n"))
            log.delete()
            code == 0
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
        if (ok) callback.onSuccess() else callback.onFailure()
    }

    private fun findTrack(path: String, type: String): Int {
        val lines = probeLines(path, "-show_entries", "stream=index,codec_type", "-of", "csv=p=0")
        return lines.map { it.split(',') }.firstOrNull { it.getOrNull(1) == type }?.get(0)?.toIntOrNull() ?: -1
    }

    /** The values of the asked entries, one a line, in the order ffprobe prints them. */
    private fun probe(path: String, vararg entries: String): List<String> =
        probeLines(path, *entries, "-of", "default=nw=1:nk=1")

    private fun probeLines(path: String, vararg options: String): List<String> = try {
        val process = ProcessBuilder(listOf("ffprobe", "-v", "error") + options + path)
            .redirectError(ProcessBuilder.Redirect.DISCARD).start()
        val lines = process.inputStream.bufferedReader().readLines().map { it.trim() }.filter { it.isNotEmpty() }
        if (process.waitFor() == 0) lines else emptyList()
    } catch (e: Exception) {
        emptyList()
    }
}
