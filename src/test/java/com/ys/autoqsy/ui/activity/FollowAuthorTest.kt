/*
 * Robolectric tests cover following an author and undoing it, checking results both on screen and
 * in the video_author table, which is read with raw SQL. TestBackend.server is read before each
 * test and closeAppDataBase runs after each. The first test follows one share link twice from
 * VideoFollowAuthorActivity and expects a single row. The second seeds two rows by SQL, reaches
 * the follow tab through MainActivity's mine page, pages through one author's works, and then
 * unfollows the rows one at a time from the tab and from FollowActivity. The shared unfollow
 * helper returns only after the table holds the expected uids.
 */
package com.ys.autoqsy.ui.activity

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.model2.AuthorVideo
import com.google.gson.Gson
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.ys.autoqsy.R
import com.ys.autoqsy.TestBackend
import com.ys.autoqsy.closeAppDataBase
import com.ys.autoqsy.latestToastText
import com.ys.autoqsy.repo.dao.AppDataBase
import com.ys.autoqsy.row
import com.ys.autoqsy.ui.adapter.VideoWorkAdapter
import com.ys.autoqsy.ui.fragment.HistoryFragment
import com.ys.autoqsy.ui.fragment.history.FollowFragment
import com.ys.autoqsy.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Jobs 4 and 5: follow an author through the back-end stand-in, list, browse the works, unfollow. */
@RunWith(RobolectricTestRunner::class)
class FollowAuthorTest {

    /**
     * A getter rather than a stored value: every access asks AppDataBase.getInstance again, so no
     * handle is carried from one test to the next.
     */
    private val db get() = AppDataBase.getInstance(RuntimeEnvironment.getApplication()).openHelper.writableDatabase

    /**
     * Sorted by uid, so comparisons do not depend on insert order: "MS4wLjABAAAA001" sorts before
     * "u2" because 'M' < 'u'. List(c.count) moves the cursor once per element, so an empty table
     * gives an empty list, and use closes the cursor.
     */
    private fun uids() = db.query("SELECT uid FROM video_author ORDER BY uid").use { c -> List(c.count) { c.moveToNext(); c.getString(0) } }

    @Before
    fun server() { TestBackend.server }

    @After
    fun close() = closeAppDataBase()

    @Test
    fun followStoresAuthorOnce() {
        val act = Robolectric.buildActivity(VideoFollowAuthorActivity::class.java).setup().get()
        // it is the pass index, so the first pass waits for a toast count of 1 and the second for
        // 2. That shows each follow, including the repeat, gets its own toast and its own jump to
        // FollowActivity.
        repeat(2) {
            act.binding.inputEdit.setText("看看 https://v.douyin.example/author01/ 复制此链接")
            act.binding.rightContainer.performClick()
            waitUntil(15_000) { ShadowToast.shownToastCount() == it + 1 }
            assertEquals("已关注 小林的旅行日记", latestToastText())
            assertEquals(FollowActivity::class.java.name, shadowOf(act).nextStartedActivity.component!!.className)
        }
        // Two follows of the same link still leave exactly one row.
        assertEquals(listOf("MS4wLjABAAAA001"), uids())
    }

    /** Taps a row's cancel button in [list], confirms in the dialog, and waits for the row to leave the table. */
    private fun unfollow(list: RecyclerView, fm: FragmentManager, left: List<String>) {
        // Always row 0: after each unfollow the remaining row moves up to the first position.
        list.row(0).findViewById<View>(R.id.follow_item_cancel)!!.performClick()
        // The dialog's view appears only after the show transaction runs, so its confirm button
        // cannot be looked up until then.
        waitUntil { fm.findFragmentByTag("CancelFollowDialog")?.view != null }
        fm.findFragmentByTag("CancelFollowDialog")!!.requireView().findViewById<View>(R.id.confirmButton)!!.performClick()
        // Polls the table, not the adapter; callers check the adapter after this returns.
        waitUntil { uids() == left }
    }

    @Test
    fun followedListWorksPagesAndUnfollow() {
        // The values bind by position in table column order: uid goes in the first column and "作者"
        // plus the uid in the sixth, and the other columns are fixed.
        for (uid in listOf("MS4wLjABAAAA001", "u2")) db.execSQL(
            "INSERT INTO video_author VALUES (?, '', 'douyin', '抖音', '', ?, '', '', '', '', '', '', '5')", arrayOf(uid, "作者$uid"))
        // History page, follow tab: both rows; a tap opens the author's works, loaded page by page (2 a page).
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Selecting the mine item is what adds HistoryFragment to the activity's fragment manager.
        main.binding.bottomNavigation.selectedItemId = R.id.nav_mine
        val history = main.supportFragmentManager.fragments.first { it is HistoryFragment } as HistoryFragment
        // The tab's second title puts FollowFragment into HistoryFragment's child fragment
        // manager.
        history.binding.tabView.binding.title2Text.performClick()
        val tab = history.childFragmentManager.fragments.first { it is FollowFragment } as FollowFragment
        waitUntil { tab.adapter.data.size == 2 }
        val list = tab.requireView().findViewById<RecyclerView>(R.id.followList)!!
        // Row 0 holds "MS4wLjABAAAA001". Robolectric only records the started intent, so the next
        // line builds AuthorInfoActivity from it by hand.
        list.row(0).performClick()
        val works = Robolectric.buildActivity(AuthorInfoActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val worksList = works.findViewById<RecyclerView>(R.id.videoList)!!
        val adapter = worksList.adapter as VideoWorkAdapter
        // The first page holds two works.
        waitUntil { adapter.data.size == 2 }
        // Showing the list's end asks for the next page with the cursor the last page gave.
        waitUntil { worksList.row(0); adapter.loadMoreModule.loadMoreStatus == LoadMoreStatus.End }
        // Five works at two a page take three requests, returning 2, 2 and 1 items, all in order.
        assertEquals(listOf("v001", "v002", "v003", "v004", "v005"), adapter.data.map { (it as AuthorVideo.Video).vid })
        // A like count that is no plain integer is shown as it came.
        adapter.setData(0, Gson().fromJson("""{"vid":"v001","like_count":"","video_info":{"cover":""}}""", AuthorVideo.Video::class.java))
        assertEquals("", worksList.row(0).findViewById<TextView>(R.id.adapter_item_author_video_like_count_tv)!!.text.toString())
        works.finish()

        // Removing "MS4wLjABAAAA001" leaves "u2" in the table, and the tab's adapter drops the row
        // as well.
        unfollow(list, tab.childFragmentManager, listOf("u2"))
        assertEquals(listOf("u2"), tab.adapter.data.map { it.uid })
        // The same list as a screen of its own.
        val follow = Robolectric.buildActivity(FollowActivity::class.java).setup().get()
        waitUntil { follow.followAdapter.data.size == 1 }
        // FollowActivity hosts the confirm dialog in its own supportFragmentManager, whereas the
        // tab used its child manager. The last unfollow empties the table.
        unfollow(follow.findViewById(R.id.followList)!!, follow.supportFragmentManager, listOf())
        assertEquals(0, follow.followAdapter.data.size)
    }
}
