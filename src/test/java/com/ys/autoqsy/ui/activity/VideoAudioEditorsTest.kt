/*
 * Robolectric tests drive three editors on a 2 s clip that makeClip writes into a temporary
 * folder. Each test then checks the saved file by running ffmpeg or ffprobe through runTool and
 * analysing the raw output. Audio is decoded to mono 16-bit PCM, its pitch is estimated from zero
 * crossings, and its loudness is compared by RMS. Frames are compared as grayscale bytes by mean
 * absolute difference. Where an editor reads the clip's dimensions or duration, the test first
 * registers those values with ShadowMediaMetadataRetriever for the clip's path. External storage
 * is marked mounted before the clip is made.
 */
package com.ys.autoqsy.ui.activity

import android.content.ClipboardManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.media.MediaMetadataRetriever.METADATA_KEY_DURATION
import android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT
import android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH
import android.net.Uri
import android.os.Environment
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.user.model.UserStore
import com.ys.autoqsy.TestBackend
import com.ys.autoqsy.logInWithWeChat
import com.ys.autoqsy.payVipOnServer
import com.ys.autoqsy.R
import com.ys.autoqsy.closeAppDataBase
import com.ys.autoqsy.makeClip
import com.ys.autoqsy.openEditor
import com.ys.autoqsy.registerMediaFile
import com.ys.autoqsy.runTool
import com.ys.autoqsy.savedEditorClip
import com.ys.autoqsy.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.io.File
import kotlin.math.sqrt

/** Jobs 13-15: crop the frame, change the background music, extract the audio of a 2 s clip with a 440 Hz tone. */
@RunWith(RobolectricTestRunner::class)
class VideoAudioEditorsTest {

    @get:Rule
    val tmp = TemporaryFolder()
    /**
     * Assigned in setUp before any test body runs.
     */
    private lateinit var clip: File

    @Before
    fun setUp() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        clip = makeClip(tmp.newFile("src.mp4"))
    }

    @After
    fun close() = closeAppDataBase()

    /** The first channel of [f]'s audio as 16-bit samples at 44.1 kHz, without its first and last quarter second. */
    private fun samples(f: String): ShortArray {
        // The pan filter keeps channel 0 only and -ar resamples to 44100. s16le writes raw
        // little-endian samples to stdout ("-"), which runTool returns as bytes.
        val b = runTool("ffmpeg", "-v", "error", "-i", f, "-af", "pan=mono|c0=c0", "-ar", "44100", "-f", "s16le", "-")
        // Sample i is built from a low byte masked to 0..255 and a high byte shifted left by 8,
        // which keeps the sign. Starting at byte 22050 skips 11025 samples (0.25 s), and the count
        // of N − 22050 leaves 11025 samples off the end too. A 2 s clip has 88200 samples, of
        // which 66150 are kept.
        return ShortArray(b.size / 2 - 22050) { val i = 2 * it + 22050; ((b[i].toInt() and 255) or (b[i + 1].toInt() shl 8)).toShort() }
    }

    /**
     * A sine changes sign twice per cycle, so the crossings are halved and divided by the length
     * in seconds. For 880 Hz over 1.5 s, about 2640 crossings give 1320 / 1.5 = 880.
     */
    private fun hz(s: ShortArray) = (1 until s.size).count { (s[it - 1] < 0) != (s[it] < 0) } / 2.0 / (s.size / 44100.0)

    /**
     * Each sample is squared as a Double, so the sum cannot overflow Short or Int.
     */
    private fun rms(s: ShortArray) = sqrt(s.sumOf { it.toDouble() * it } / s.size)

    private fun RecyclerView.clickRow(position: Int) {
        // Measuring and laying out at 1080×1920 binds view holders; otherwise
        // findViewHolderForAdapterPosition returns null and the !! throws.
        measure(0, 0); layout(0, 0, 1080, 1920)
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    @Test
    fun sizeCut_oneToOneGivesCentredSquare() {
        // A 160×120 frame, which is 4:3.
        for ((key, value) in mapOf(METADATA_KEY_VIDEO_WIDTH to "160", METADATA_KEY_VIDEO_HEIGHT to "120"))
            ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(clip.path), key, value)
        val activity = openEditor(VideoSizeCutActivity::class.java, clip)
        // The editor has read the dimensions once cropWidth is set.
        waitUntil { activity.cropWidth > 0 }
        // 16:9 on a 4:3 frame keeps the frame's width and stays inside it.
        activity.binding.ratioRecycler.clickRow(4)
        val wide = activity.binding.cropView.getCropRect()
        // The width matches the frame's width within 1 px, while the height is the width × 9/16,
        // which is less than the frame height.
        assertEquals(activity.cropRect.width(), wide.width(), 1f)
        assertTrue(wide.height() < activity.cropRect.height())
        // The square ratio: the largest square in 160×120 is 120×120.
        activity.binding.ratioRecycler.clickRow(1)
        // Tapping statusText saves the edit, and savedEditorClip then returns the output path.
        activity.binding.statusText.performClick()
        val out = savedEditorClip()
        val size = String(runTool("ffprobe", "-v", "error", "-show_entries", "stream=width,height", "-of", "csv=p=0", out)).trim()
        assertEquals("120,120", size)
        // Returns one frame as gray pixels, one byte each, after applying filter vf.
        val frame = { f: String, vf: String -> runTool("ffmpeg", "-v", "error", "-i", f, "-vf", vf, "-frames:v", "1", "-f", "rawvideo", "-pix_fmt", "gray", "-") }
        // The "null" filter leaves the output unchanged. crop=120:120 with no x or y is centred by
        // ffmpeg, which drops 20 columns from each side of the source.
        val a = frame(out, "null"); val b = frame(clip.path, "crop=120:120")
        // A mean gray difference below 6 out of 255 allows for encoding loss but fails for a crop
        // taken off-centre.
        assertTrue(a.indices.sumOf { Math.abs((a[it].toInt() and 255) - (b[it].toInt() and 255)) } / a.size < 6)
    }

    @Test
    fun changeBackground_pickedMusicReplacesSoundAtChosenVolume() {
        val music = tmp.newFile("music.mp3")
        // Five seconds of an 880 Hz stereo tone, so the music's pitch differs from the clip's 440
        // Hz tone.
        runTool("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i", "sine=frequency=880:duration=5", "-ac", "2", music.path)
        // The picker lists the file under this title, and the editor later shows the same title.
        registerMediaFile(music, "八百八十", "audio/mpeg", 5000)
        val activity = openEditor(VideoChangeBackgroundActivity::class.java, clip)
        // Play, then a second tap pauses, and a third resumes.
        val playTaps = List(3) { activity.binding.rightImage.performClick(); activity.binding.videoPlayer.currentState }
        assertEquals(listOf(2, 5, 2), playTaps)
        activity.binding.audioText.performClick()
        val pick = shadowOf(activity).nextStartedActivityForResult
        val pickerController = Robolectric.buildActivity(AudioSelectActivity::class.java, pick.intent).setup()
        val picker = pickerController.get()
        // Leaving the picker before any preview: its player is idle, where a device's pause() throws (ASSERT plays that).
        shadowOf(picker.audioPlayUtil.mediaPlayer).invalidStateBehavior = ShadowMediaPlayer.InvalidStateBehavior.ASSERT
        pickerController.pause().resume()
        waitUntil { picker.audioAdapter.data.isNotEmpty() }
        // The only registered audio file is row 0.
        picker.findViewById<RecyclerView>(R.id.recyclerView)!!.clickRow(0)
        picker.findViewById<View>(R.id.confirmText)!!.performClick()
        assertTrue(picker.isFinishing)
        // Hands the picker's result code and intent to the editor, as the system would on return.
        shadowOf(activity).receiveResult(pick.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        assertEquals("八百八十", activity.binding.audioText.text.toString())
        // Progress 60 stands for a volume of 0.6 in the check below.
        activity.binding.volumeSeekBar.progress = 60
        activity.binding.statusText.performClick()
        val out = samples(savedEditorClip())
        // An 880 Hz result means the music replaced the clip's 440 Hz tone.
        assertEquals(880.0, hz(out), 20.0)
        // amix averages its two inputs (the video's own sound at volume 0): 0.6 / 2 of the music's level.
        assertEquals(0.3, rms(out) / rms(samples(music.path)), 0.03)
    }

    @Test
    fun changeBackground_progressLineFollowsPlaybackInsideTheRange() {
        // A 2000 ms duration gives the bar its time range.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(clip.path), METADATA_KEY_DURATION, "2000")
        val activity = openEditor(VideoChangeBackgroundActivity::class.java, clip)
        val bar = activity.binding.progressBar
        // Draws the bar once into a bitmap of its own size, before any touch reaches it.
        val draw = { bar.draw(Canvas(Bitmap.createBitmap(bar.width, bar.height, Bitmap.Config.ARGB_8888))) }
        // Touches at mid height, with down time and event time both 0.
        val touch = { action: Int, x: Float -> bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, bar.height / 2f, 0)) }
        draw()
        // Keep the first half of the bar; half way through playback the line is half way along that range.
        touch(MotionEvent.ACTION_DOWN, bar.width - 1f); touch(MotionEvent.ACTION_MOVE, bar.width / 2f); touch(MotionEvent.ACTION_UP, bar.width / 2f)
        // 1000 of 2000 ms is half way through playback.
        activity.binding.videoPlayer.seekTo(1000)
        draw()
        touch(MotionEvent.ACTION_DOWN, bar.width / 4f)
        // A touch at a quarter of the width lies inside the kept half, and it puts the activity
        // into seeking.
        assertTrue(activity.isSeeking)
    }

    @Test
    fun extractAudio_writesMp3_showScreenCopiesAndSharesIt() {
        // As after a download: the result screen's edit button opens the extractor on the shown video.
        val downloaded = Robolectric.buildActivity(VideoExtractShowActivity::class.java, Intent()
            .putExtra(VideoExtractShowActivity.VIDEO_URL, clip.path).putExtra(VideoExtractShowActivity.VIDEO_NAME, clip.name)).setup().get()
        // With the user cleared there is no VIP.
        UserStore.clearUserInfo()
        downloaded.binding.editButton.performClick()
        // Behind the VIP rule like the home page's video tools: without VIP the VIP page opens.
        assertEquals(VipOpenActivity::class.java.name, shadowOf(downloaded).nextStartedActivity.component!!.className)
        // The server is read before login and payment.
        TestBackend.server
        logInWithWeChat()
        payVipOnServer()
        downloaded.binding.editButton.performClick()
        // Built from the intent the edit button started, so the extractor gets the downloaded
        // video's extras.
        val activity = Robolectric.buildActivity(VideoExtractAudioActivity::class.java, shadowOf(downloaded).nextStartedActivity).setup().get()
        activity.binding.statusText.performClick()
        var show: Intent? = null
        // nextStartedActivity removes the intent it returns, so the first non-null one is kept in
        // show. The poll allows 30 s for extraction.
        waitUntil(30_000) { shadowOf(activity).nextStartedActivity?.also { show = it } != null }
        val path = show!!.getStringExtra(VideoExtractShowActivity.VIDEO_URL)!!
        assertEquals("mp3", String(runTool("ffprobe", "-v", "error", "-show_entries", "stream=codec_name", "-of", "csv=p=0", path)).trim())
        // The 440 Hz tone of the clip survives extraction.
        assertEquals(440.0, hz(samples(path)), 20.0)
        val screen = Robolectric.buildActivity(VideoExtractShowActivity::class.java, show).setup().get()
        screen.binding.copyButton.performClick()
        val clipboard = RuntimeEnvironment.getApplication().getSystemService(ClipboardManager::class.java)!!
        assertEquals(path, clipboard.primaryClip!!.getItemAt(0).text.toString())
        screen.binding.shareButton.performClick()
        // Share starts a chooser; its EXTRA_INTENT holds the send intent, which carries the file's
        // Uri.
        val shared = shadowOf(screen).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        val stream = shared.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        // The shared Uri reads back byte for byte as the file at path.
        assertTrue(File(path).readBytes().contentEquals(screen.contentResolver.openInputStream(stream)!!.readBytes()))
    }
}
