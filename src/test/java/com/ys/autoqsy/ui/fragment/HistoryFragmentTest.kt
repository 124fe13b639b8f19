/*
 * Robolectric tests for the History page's two tabs. Each test seeds a table with raw SQL through
 * db and opens the page through historyPage. It then drives the tab's list and checks both the
 * adapter and the table through column. Every test reads TestBackend.server in setUp before
 * anything else runs.
 */
package com.ys.autoqsy.ui.fragment

import android.os.Environment
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ys.autoqsy.R
import com.ys.autoqsy.TestBackend
import com.ys.autoqsy.closeAppDataBase
import com.ys.autoqsy.repo.dao.AppDataBase
import com.ys.autoqsy.row
import com.ys.autoqsy.ui.activity.MainActivity
import com.ys.autoqsy.ui.fragment.history.VideoEditHistoryFragment
import com.ys.autoqsy.ui.fragment.history.VideoRemoveWatermarkFragment
import com.ys.autoqsy.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowEnvironment
import java.io.File

/** Jobs 6 and 7: the History page's download-history and edit-history tabs. */
@RunWith(RobolectricTestRunner::class)
class HistoryFragmentTest {

    /**
     * A getter, not a stored value: every use calls getInstance again, so no database handle is
     * carried from one test to the next.
     */
    private val db get() = AppDataBase.getInstance(RuntimeEnvironment.getApplication()).openHelper.writableDatabase

    /**
     * Returns column 0 of every row as a string. moveToNext comes before getString because a fresh
     * cursor sits before its first row, and use closes the cursor. With ids 1 and 2 the result is
     * ["1", "2"]; no rows give an empty list.
     */
    private fun column(sql: String) = db.query(sql).use { c -> List(c.count) { c.moveToNext(); c.getString(0) } }

    @Before
    fun setUp() {
        // Only the read matters here; its value is dropped.
        TestBackend.server
        // Robolectric then reports external storage as mounted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
    }

    @After
    fun close() = closeAppDataBase()

    /** MainActivity's History page, from the bottom navigation. */
    private fun historyPage(): HistoryFragment {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.binding.bottomNavigation.selectedItemId = R.id.nav_mine
        // first() throws if no HistoryFragment is among the activity's fragments after nav_mine is
        // selected.
        return main.supportFragmentManager.fragments.first { it is HistoryFragment } as HistoryFragment
    }

    @Test
    fun downloadTabRedownloadsAndDeletes() {
        db.execSQL("INSERT INTO video_history (id, source, url, title, cover_url, localPath, video_url) VALUES (1, '抖音', ?, '海边的日落', '', '', ?)",
            arrayOf("https://v.douyin.example/iRNBho6u/", TestBackend.server.baseUrl() + "files/sample.mp4"))
        val history = historyPage()
        val tab = history.childFragmentManager.fragments.first { it is VideoRemoveWatermarkFragment } as VideoRemoveWatermarkFragment
        val list = tab.binding.historyList
        waitUntil { tab.historyAdapter.data.size == 1 }
        assertEquals("海边的日落", list.row(0).findViewById<TextView>(R.id.adapter_item_history_title)!!.text.toString())

        // A tap offers the download again; confirmed, the video is saved and the row gets its path.
        list.row(0).performClick()
        val fm = tab.childFragmentManager
        waitUntil { fm.findFragmentByTag("VideoDownloadHintDialog")?.view != null }
        fm.findFragmentByTag("VideoDownloadHintDialog")!!.requireView().findViewById<View>(R.id.confirm_button)!!.performClick()
        // Passes once localPath is filled and the file at that path is exactly 14680 bytes long;
        // waitUntil gets 15_000 only here.
        waitUntil(15_000) { column("SELECT localPath FROM video_history")[0].let { it.isNotEmpty() && File(it).length() == 14680L } }

        // Edit mode: select the row, delete it with the header's bar.
        history.binding.btnEdit.performClick()
        waitUntil { tab.historyAdapter.editMode }
        list.row(0).performClick()
        history.binding.groupEdit.performClick()
        waitUntil { column("SELECT id FROM video_history").isEmpty() }
        assertEquals(0, tab.historyAdapter.data.size)
        assertEquals(View.VISIBLE, history.binding.btnEdit.visibility)
    }

    @Test
    fun editTabDropsGoneFilesAndDeletesSelected() {
        val dir = RuntimeEnvironment.getApplication().filesDir
        val paths = listOf("$dir/gone.mp4", File(dir, "a.mp4").apply { writeText("a") }.path, File(dir, "b.mp4").apply { writeText("b") }.path)
        // The insert names no columns, so the table must have exactly three, in this order. Rows
        // get ids 0 to 2 and names v0 to v2, and row 0 points at gone.mp4, which is never written.
        paths.forEachIndexed { i, p -> db.execSQL("INSERT INTO video_edit_history VALUES (?, ?, ?)", arrayOf(i, "v$i", p)) }
        val history = historyPage()
        history.binding.tabView.binding.title3Text.performClick()
        val tab = history.childFragmentManager.fragments.first { it is VideoEditHistoryFragment } as VideoEditHistoryFragment
        waitUntil { tab.adapter.data.size == 2 }
        // Row 0, whose file is missing, is gone from the table too, not only from the adapter.
        assertEquals(listOf("1", "2"), column("SELECT id FROM video_edit_history ORDER BY id"))

        history.binding.btnEdit.performClick()
        waitUntil { tab.adapter.multiSelect }
        // Row 0 of the list is now v1, so after confirm only id 2, named v2, is left.
        tab.binding.historyList.row(0).performClick()
        tab.binding.confirmButton.performClick()
        waitUntil { column("SELECT id FROM video_edit_history") == listOf("2") }
        assertEquals(listOf("v2"), tab.adapter.data.map { it.videoName })
    }
}
