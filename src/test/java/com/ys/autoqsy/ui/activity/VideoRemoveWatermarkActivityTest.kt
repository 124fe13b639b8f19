/*
 * Robolectric tests of the paste-parse-download flow in VideoRemoveWatermarkActivity against
 * TestBackend's server. A link goes into inputEdit, either typed or accepted from the clipboard
 * dialog. rightContainer starts the flow, the count dialog confirms it, and success ends in
 * VideoExtractShowActivity with a file in DCIM/Camera and one history row. SPUtils is cleared
 * before and after each test because the day's download count lives there. Waits advance the main
 * looper's clock in 200 ms steps, because the parse holds for 3 s on the main dispatcher.
 */
package com.ys.autoqsy.ui.activity

import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.view.View
import app.user.model.UserStore
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.SPUtils
import com.ys.autoqsy.R
import com.ys.autoqsy.TestBackend
import com.ys.autoqsy.closeAppDataBase
import com.ys.autoqsy.latestToastText
import com.ys.autoqsy.repo.dao.AppDataBase
import com.ys.autoqsy.waitUntil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import java.io.File
import java.time.Duration

/** Job 3 (and job 23's reward rule): paste a share link, parse it at the back end, download into DCIM/Camera. */
@RunWith(RobolectricTestRunner::class)
class VideoRemoveWatermarkActivityTest {

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Runs the DAO query on Dispatchers.IO and blocks for its result. Every access reads the whole
     * table again.
     */
    private val rows get() = runBlocking(Dispatchers.IO) { AppDataBase.getInstance(app).videoHistoryDao().all }

    @Before
    fun setUp() {
        TestBackend.server
        SPUtils.getInstance().clear() // utilcode's cached preferences outlive a test's app: the day's count too
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
    }

    /**
     * Clears the stored count again after the database is closed.
     */
    @After
    fun close() = closeAppDataBase().also { SPUtils.getInstance().clear() }

    private fun open() = Robolectric.buildActivity(VideoRemoveWatermarkActivity::class.java).setup().get()

    /** Clicks [id] in the dialog shown under [tag]. */
    private fun VideoRemoveWatermarkActivity.click(tag: String, id: Int) {
        // Idling runs the pending show transaction, so the dialog's view exists before the lookup.
        shadowOf(Looper.getMainLooper()).idle()
        supportFragmentManager.findFragmentByTag(tag)!!.requireView().findViewById<View>(id)!!.performClick()
    }

    /** The parse waits 3 s on the main dispatcher: let the looper's clock run while waiting. */
    private fun waitRunning(done: () -> Boolean) =
        waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); done() }

    private fun VideoRemoveWatermarkActivity.start(link: String? = null) {
        // A null link leaves the field as it is, so the text is either the accepted clipboard link
        // or the one from the last run.
        link?.let { binding.inputEdit.setText(it) }
        binding.rightContainer.performClick()
    }

    private fun awaitResultScreen(): Intent {
        // peekNextStartedActivity leaves the intent queued, so the next line can still take it and
        // check its class.
        waitRunning { shadowOf(app).peekNextStartedActivity() != null }
        return shadowOf(app).nextStartedActivity.also { assertEquals(VideoExtractShowActivity::class.java.name, it.component!!.className) }
    }

    @Test
    fun clipboardLink_parsedAndDownloaded_rowFileAndResultScreen() {
        // Only the link part of this text is expected to be parsed, and the text before it becomes
        // the title.
        ClipboardUtils.copyText("海边的日落 https://v.douyin.example/iRNBho6u/ 复制此链接，打开抖音")
        val activity = open()
        activity.click("checkVideoUrlDialog", R.id.confirmButton) // the offered clipboard link goes into the field
        activity.start()
        // The count hint dialog must be confirmed before parsing starts.
        activity.click("DownloadNumHintDialog", R.id.confirmButton)

        val path = awaitResultScreen().getStringExtra(VideoExtractShowActivity.VIDEO_URL)!!
        assertEquals(PathUtils.getExternalDcimPath() + "/Camera", File(path).parent)
        // The file's length equals the sample file the server serves, so the full download was
        // written.
        assertEquals(File("stubs/server-data/files/sample.mp4").length(), File(path).length())
        val row = rows.single()
        assertEquals(listOf("抖音", "海边的日落", path), listOf(row.source, row.title, row.localPath))
        // One successful download counts once for the day.
        assertEquals(1, UserStore.getTodayDownloadCount())
    }

    @Test
    fun cancelledUnknownOrUnsaved_nothingCounted_unknownEndsInFailureToast_unsavedInFailDialog() {
        val activity = open()
        activity.start("https://v.douyin.example/iRNBho6u/")
        activity.click("DownloadNumHintDialog", R.id.confirmButton)
        // Cancels while the parse is loading.
        activity.click("VideoAnalysisLoadingDialog", R.id.cancelButton)
        // This moves past the 3 s wait, gives background work half a second, then runs anything
        // posted. No toast means the cancelled parse reports nothing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        Thread.sleep(500)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(latestToastText())

        // The back end cannot parse this host.
        activity.start("https://v.unknown.example/abc/")
        activity.click("DownloadNumHintDialog", R.id.confirmButton)
        waitRunning { latestToastText() != null }
        assertEquals("视频解析失败", latestToastText())
        assertTrue(rows.isEmpty())
        assertEquals(0, UserStore.getTodayDownloadCount())
        assertNull(shadowOf(app).nextStartedActivity)

        // DCIM/Camera is a file, so the download can't be written: the fail dialog, not the result screen.
        File(PathUtils.getExternalDcimPath()).mkdirs()
        File(PathUtils.getExternalDcimPath(), "Camera").createNewFile()
        activity.start("https://v.douyin.example/iRNBho6u/")
        activity.click("DownloadNumHintDialog", R.id.confirmButton)
        waitRunning { activity.supportFragmentManager.findFragmentByTag("VideoDownloadingFailDialog") != null }
        // Nothing is counted and no result screen opens, only the fail dialog.
        assertNull(shadowOf(app).nextStartedActivity)
        assertEquals(0, UserStore.getTodayDownloadCount())
    }

    @Test
    fun sixthDownloadOfDay_blocked_vipButtonOpensVip_rewardWithNoAdStillDownloads() {
        // With five downloads already counted, the limit dialog replaces the count hint dialog.
        repeat(5) { UserStore.incrementTodayDownload() }
        val activity = open()
        activity.start("https://v.kuaishou.example/s/Kx8Qm2/")
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(activity.supportFragmentManager.findFragmentByTag("DownloadNumHintDialog"))
        activity.click("DownloadNumNoHaveDialog", R.id.cancelButton)
        // The limit dialog's cancel button opens the VIP page.
        assertEquals(VipOpenActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

        // Reward video: both ad stand-ins answer "no ad"; the rule as written then grants the download.
        activity.start()
        activity.click("DownloadNumNoHaveDialog", R.id.confirmButton)
        assertTrue(File(awaitResultScreen().getStringExtra(VideoExtractShowActivity.VIDEO_URL)!!).length() > 0)
        assertEquals("周末做饭记录", rows.single().title)
    }
}
