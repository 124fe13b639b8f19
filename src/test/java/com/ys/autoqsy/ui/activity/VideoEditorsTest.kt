package com.ys.autoqsy.ui.activity

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Environment
import android.os.SystemClock
import android.provider.MediaStore.Video.Media
import android.view.MotionEvent
import android.widget.TextView
import app.model.VideoAlbum
import com.blankj.utilcode.util.GsonUtils
import com.ys.autoqsy.R
import com.ys.autoqsy.closeAppDataBase
import com.ys.autoqsy.repo.dao.AppDataBase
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
import org.robolectric.shadows.ShadowContentResolver
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast
import java.io.File
import kotlin.math.abs

/** Jobs 8-12: pick a video, then trim, speed, reverse and mirror a 2 s clip made by ffmpeg. */
@RunWith(RobolectricTestRunner::class)
class VideoEditorsTest {

    @get:Rule
    val tmp = TemporaryFolder()
    private lateinit var clip: File
    private val frameBytes = 160 * 120 * 3

    @Before
    fun makeClip() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        clip = tmp.newFile("src.mp4")
        run("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i", "testsrc=duration=2:size=160x120:rate=25", "-f", "lavfi",
            "-i", "sine=duration=2", "-shortest", "-pix_fmt", "yuv420p", clip.path)
    }

    @After
    fun close() = closeAppDataBase()

    private fun run(vararg cmd: String) = ProcessBuilder(*cmd).start().inputStream.readBytes()

    /** All frames of [f] as rgb24 bytes. */
    private fun frames(f: String, vararg vf: String) =
        run("ffmpeg", "-v", "error", "-i", f, *vf, "-f", "rawvideo", "-pix_fmt", "rgb24", "-")

    private fun diff(a: ByteArray, b: ByteArray) = a.indices.sumOf { abs((a[it].toInt() and 255) - (b[it].toInt() and 255)) } / a.size

    private fun seconds(path: String) = FfmpegRunner.getDuration(path) / 1e6

    private fun <T : Activity> open(cls: Class<T>): T = Robolectric.buildActivity(cls, Intent(RuntimeEnvironment.getApplication(), cls)
        .putExtra(EXTRA_VIDEO_ALBUM, GsonUtils.toJson(VideoAlbum("src", "", "0.01MB", clip.path, 2000, 0)))).setup().get()

    /** Waits for the clip the editor saved: its edit-history row, the file and the toast naming it. */
    private fun savedClip(): String {
        val db = AppDataBase.getInstance(RuntimeEnvironment.getApplication()).openHelper.readableDatabase
        var path = ""
        waitUntil(30_000) { db.query("SELECT videoPath FROM video_edit_history").use { if (it.moveToFirst()) path = it.getString(0); it.count == 1 } }
        assertTrue(File(path).length() > 0)
        assertEquals("已保存到 $path", ShadowToast.getTextOfLatestToast())
        return path
    }

    @Test
    fun picker_listsRegisteredVideo_tapOpensEditorWithIt() {
        val row = ContentValues().apply {
            put(Media._ID, 1); put(Media.TITLE, "片段"); put(Media.ALBUM, "Camera"); put(Media.ARTIST, "")
            put(Media.DISPLAY_NAME, "src.mp4"); put(Media.MIME_TYPE, "video/mp4"); put(Media.DATA, clip.path)
            put(Media.DURATION, 2000); put(Media.DATE_MODIFIED, 1); put(Media.SIZE, clip.length())
        }
        ShadowContentResolver.registerProviderInternal("media", object : ContentProvider() {
            override fun onCreate() = true
            override fun query(u: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) =
                MatrixCursor(row.keySet().toTypedArray()).apply { addRow(row.keySet().map { row.get(it) }) }
            override fun getType(u: Uri) = null
            override fun insert(u: Uri, v: ContentValues?) = null
            override fun delete(u: Uri, s: String?, a: Array<String>?) = 0
            override fun update(u: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
        })
        val intent = Intent(RuntimeEnvironment.getApplication(), VideoSelectActivity::class.java).putExtra("videoType", "视频倒放")
        val activity = Robolectric.buildActivity(VideoSelectActivity::class.java, intent).setup().get()
        val list = activity.binding.recyclerView
        waitUntil { activity.videoAdapter.data.isNotEmpty() }
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        val item = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("片段", item.findViewById<TextView>(R.id.adapter_item_video_select_name)!!.text)
        item.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(VideoUpendActivity::class.java.name, started.component!!.className)
        assertEquals(clip.path, videoAlbumOf(started)!!.url)
    }

    @Test
    fun cut_keepsTheRangeDraggedOnTheBar() {
        val activity = open(VideoCutActivity::class.java)
        val bar = activity.binding.cutRangeSeekBar
        bar.draw(Canvas(Bitmap.createBitmap(bar.width, bar.height, Bitmap.Config.ARGB_8888)))
        // Drag the right handle to the middle: keep the first half.
        val y = bar.height / 2f
        val t = SystemClock.uptimeMillis()
        for ((action, x) in listOf(MotionEvent.ACTION_DOWN to bar.width - 1f, MotionEvent.ACTION_MOVE to bar.width / 2f, MotionEvent.ACTION_UP to bar.width / 2f))
            bar.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0))
        activity.binding.statusText.performClick()
        assertEquals(1.0, seconds(savedClip()), 0.1)
    }

    @Test
    fun speed_changesDurationBySeekBarFactor() {
        val activity = open(VideoSpeedActivity::class.java)
        activity.binding.speedSeekBar.progress = 15
        assertEquals("2.0倍", activity.binding.speedText.text.toString())
        activity.binding.statusText.performClick()
        assertEquals(seconds(clip.path) / 2, seconds(savedClip()), 0.15)
    }

    @Test
    fun upend_firstFrameIsSourceLastFrame() {
        open(VideoUpendActivity::class.java).binding.statusText.performClick()
        val out = frames(savedClip()).copyOf(frameBytes)
        val src = frames(clip.path)
        assertTrue(diff(out, src.copyOfRange(src.size - frameBytes, src.size)) < 6)
        assertTrue(diff(out, src.copyOf(frameBytes)) > 20)
    }

    @Test
    fun mirror_leftPanelFlipsHorizontally() {
        val activity = open(VideoMirrorActivity::class.java)
        activity.binding.leftContainer.performClick()
        activity.binding.statusText.performClick()
        val out = frames(savedClip()).copyOf(frameBytes)
        assertTrue(diff(out, frames(clip.path, "-vf", "hflip").copyOf(frameBytes)) < 6)
        assertTrue(diff(out, frames(clip.path).copyOf(frameBytes)) > 20)
    }
}
