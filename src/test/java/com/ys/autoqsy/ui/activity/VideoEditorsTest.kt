/*
 * Robolectric tests run the video picker and four editors on a 2 s 160×120 clip made by makeClip.
 * They check each saved output with ffprobe or with raw rgb24 frames from ffmpeg. Each editor
 * opens through openEditor on the clip, statusText saves, and savedEditorClip returns the output
 * path. Frame checks take the first or last frame-sized slice of a decoded byte stream and compare
 * it by mean absolute byte difference, where below 6 counts as the same and above 20 as different.
 */
package com.ys.autoqsy.ui.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Environment
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.TextView
import com.ys.autoqsy.R
import com.ys.autoqsy.closeAppDataBase
import com.ys.autoqsy.makeClip
import com.ys.autoqsy.openEditor
import com.ys.autoqsy.registerMediaFile
import com.ys.autoqsy.runTool
import com.ys.autoqsy.savedEditorClip
import com.ys.autoqsy.waitUntil
import ffmpeg.FfmpegRunner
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
import java.io.File
import kotlin.math.abs

/** Jobs 8-12: pick a video, then trim, speed, reverse and mirror a 2 s clip made by ffmpeg. */
@RunWith(RobolectricTestRunner::class)
class VideoEditorsTest {

    @get:Rule
    val tmp = TemporaryFolder()
    private lateinit var clip: File
    /**
     * One 160×120 rgb24 frame is 160 × 120 × 3 = 57600 bytes. Because frames() returns all frames
     * joined together, copyOf(frameBytes) takes the first frame and the last frameBytes bytes are
     * the last frame.
     */
    private val frameBytes = 160 * 120 * 3

    @Before
    fun makeClip() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        clip = makeClip(tmp.newFile("src.mp4"))
    }

    @After
    fun close() = closeAppDataBase()

    /** All frames of [f] as rgb24 bytes. */
    private fun frames(f: String, vararg vf: String) =
        runTool("ffmpeg", "-v", "error", "-i", f, *vf, "-f", "rawvideo", "-pix_fmt", "rgb24", "-")

    /**
     * Integer mean of absolute byte differences over a's length, from 0 to 255; b must be at least
     * as long as a.
     */
    private fun diff(a: ByteArray, b: ByteArray) = a.indices.sumOf { abs((a[it].toInt() and 255) - (b[it].toInt() and 255)) } / a.size

    /**
     * getDuration is divided by 1e6, so its value is read as microseconds; a 2 s clip gives 2.0.
     */
    private fun seconds(path: String) = FfmpegRunner.getDuration(path) / 1e6

    private fun <T : Activity> open(cls: Class<T>): T = openEditor(cls, clip)

    @Test
    fun picker_listsRegisteredVideo_tapOpensEditorWithIt() {
        registerMediaFile(clip, "片段", "video/mp4", 2000)
        // The "videoType" extra picks the editor the picker opens: this value leads to
        // VideoUpendActivity.
        val intent = Intent(RuntimeEnvironment.getApplication(), VideoSelectActivity::class.java).putExtra("videoType", "视频倒放")
        val activity = Robolectric.buildActivity(VideoSelectActivity::class.java, intent).setup().get()
        val list = activity.binding.recyclerView
        waitUntil { activity.videoAdapter.data.isNotEmpty() }
        // Lays out the list so row 0's holder exists; otherwise the lookup returns null.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        val item = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("片段", item.findViewById<TextView>(R.id.adapter_item_video_select_name)!!.text)
        item.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(VideoUpendActivity::class.java.name, started.component!!.className)
        // videoAlbumOf reads the selected video from the started intent, and its url must be the
        // clip's path.
        assertEquals(clip.path, videoAlbumOf(started)!!.url)
    }

    @Test
    fun cut_keepsTheRangeDraggedOnTheBar() {
        val activity = open(VideoCutActivity::class.java)
        val bar = activity.binding.cutRangeSeekBar
        // Draws once into a bitmap of the bar's size before the touches.
        bar.draw(Canvas(Bitmap.createBitmap(bar.width, bar.height, Bitmap.Config.ARGB_8888)))
        // Drag the left handle to the middle: keep the second half, 1 s to 2 s, which starts at a keyframe.
        val y = bar.height / 2f
        val t = SystemClock.uptimeMillis()
        // Goes down at x = 1 on the left handle and moves and lifts at the middle. All three
        // events share one timestamp.
        for ((action, x) in listOf(MotionEvent.ACTION_DOWN to 1f, MotionEvent.ACTION_MOVE to bar.width / 2f, MotionEvent.ACTION_UP to bar.width / 2f))
            bar.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0))
        activity.binding.statusText.performClick()
        val video = runTool("ffprobe", "-v", "error", "-select_streams", "v:0", "-show_entries", "stream=duration", "-of", "csv=p=0", savedEditorClip())
        assertEquals(1.0, String(video).trim().toDoubleOrNull() ?: 0.0, 0.1)
    }

    @Test
    fun speed_changesDurationBySeekBarFactor() {
        val activity = open(VideoSpeedActivity::class.java)
        // Progress 15 is shown as 2.0x, as asserted.
        activity.binding.speedSeekBar.progress = 15
        assertEquals("2.0倍", activity.binding.speedText.text.toString())
        activity.binding.statusText.performClick()
        // At 2.0x a 2 s clip lasts about 1 s, within 0.15 s.
        assertEquals(seconds(clip.path) / 2, seconds(savedEditorClip()), 0.15)
    }

    @Test
    fun upend_firstFrameIsSourceLastFrame() {
        open(VideoUpendActivity::class.java).binding.statusText.performClick()
        val out = frames(savedEditorClip()).copyOf(frameBytes)
        val src = frames(clip.path)
        // Near the source's last frame but far from its first, so the output is reversed and not a
        // copy.
        assertTrue(diff(out, src.copyOfRange(src.size - frameBytes, src.size)) < 6)
        assertTrue(diff(out, src.copyOf(frameBytes)) > 20)
    }

    @Test
    fun mirror_lastChosenPanelDecidesTheFlip() {
        val activity = open(VideoMirrorActivity::class.java)
        activity.binding.leftContainer.performClick()
        // Both panels are tapped, and only the second, later choice decides the flip.
        activity.binding.rightContainer.performClick()
        activity.binding.statusText.performClick()
        val out = frames(savedEditorClip()).copyOf(frameBytes)
        // The right panel gives a vertical flip (vflip), not the source and not a horizontal flip.
        assertTrue(diff(out, frames(clip.path, "-vf", "vflip").copyOf(frameBytes)) < 6)
        assertTrue(diff(out, frames(clip.path).copyOf(frameBytes)) > 20)
    }
}
