package com.ys.autoqsy.repo

import android.os.Looper
import app.data.dao.VideoAuthorDaoImpl
import app.data.dao.VideoEditHistoryDaoImpl
import app.data.dao.VideoHistoryDaoImpl
import app.event.StateData
import app.model.VideoEditHistory
import app.model2.VideoAuthor
import app.model2.VideoHistory
import app.task.DeleteVideoEditHistoryJob
import app.task.QueryEditHistoryJob
import com.ys.autoqsy.repo.dao.AppDataBase
import com.ys.autoqsy.viewmodel.FollowViewModel
import com.ys.autoqsy.viewmodel.VideoOperationViewModel
import com.ys.autoqsy.viewmodel.queryVideoAuthor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class AppDataBaseTest {

    private val db get() = AppDataBase.getInstance(RuntimeEnvironment.getApplication())

    @After
    fun closeDatabase() {
        // Each test gets a new application and data folder, so the singleton must not outlive one.
        db.close()
        AppDataBase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    @Test
    fun followAuthor_storedOnce_listed_thenUnfollowed() = runBlocking {
        val author = VideoAuthor("u1", "https://v.example/u1", "douyin", "抖音", "s1", "作者", "n1",
            "https://img.example/a.png", "简介", "10", "2", "300", "5")
        val dao = db.videoAuthorDao() as VideoAuthorDaoImpl
        withContext(Dispatchers.IO) {
            // As AuthorInfoJob: insert only when getByUid finds nothing, in a transaction.
            assertNull(dao.getByUid("u1"))
            dao.database.beginTransaction()
            try {
                dao.insertionAdapter.insert(author)
                dao.database.setTransactionSuccessful()
            } finally {
                dao.database.endTransaction()
            }
            assertEquals(author, dao.getByUid("u1"))
        }

        val vm = FollowViewModel()
        queryVideoAuthor(vm)
        shadowOf(Looper.getMainLooper()).idle()
        val state = vm.followedAuthors.value!!
        assertEquals(StateData.State.SUCCESS, state.state)
        assertEquals(listOf(author), state.data)

        withContext(Dispatchers.IO) {
            db.followerDao().delete(author)
            assertTrue(db.followerDao().getAll().isEmpty())
        }
    }

    @Test
    fun downloadHistory_inserted_updated_listed_deleted() = runBlocking {
        val history = VideoHistory(1000L, "douyin", "https://v.example/1", "标题",
            "https://img.example/c.png", "", "https://v.example/1.mp4")
        withContext(Dispatchers.IO) {
            // As VideoRemoveWatermarkViewModel: insert on parse, update localPath on download.
            val dao = db.videoHistoryDao() as VideoHistoryDaoImpl
            dao.database.beginTransaction()
            try {
                dao.insertionAdapter.insert(history)
                dao.database.setTransactionSuccessful()
            } finally {
                dao.database.endTransaction()
            }
            history.localPath = "/sdcard/DCIM/Camera/1000.mp4"
            db.videoHistoryDao().update(history)

            // As HistoryViewModel: read all, then delete the selection.
            val all = db.historyDao().all
            assertEquals(listOf(history), all)
            assertEquals("/sdcard/DCIM/Camera/1000.mp4", all[0].localPath)
            db.historyDao().delete(all)
            assertTrue(db.historyDao().all.isEmpty())
        }
    }

    @Test
    fun editHistory_missingFilesDropped_thenDeleted() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        val kept = File(app.filesDir, "cut.mp4").apply { writeText("x") }
        val present = VideoEditHistory(1L, "cut", kept.path)
        val gone = VideoEditHistory(2L, "gone", File(app.filesDir, "gone.mp4").path)
        withContext(Dispatchers.IO) {
            // As VideoOperationViewModel.addVideoEditHistory.
            val dao = db.videoDao() as VideoEditHistoryDaoImpl
            for (h in listOf(present, gone)) {
                dao.db.beginTransaction()
                try {
                    dao.insertionAdapter.insert(h)
                    dao.db.setTransactionSuccessful()
                } finally {
                    dao.db.endTransaction()
                }
            }
        }

        val vm = VideoOperationViewModel()
        QueryEditHistoryJob(vm).run()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(present), vm.editHistoryState.value!!.data)

        DeleteVideoEditHistoryJob(arrayListOf(present)).run()
        QueryEditHistoryJob(vm).run()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(emptyList<VideoEditHistory>(), vm.editHistoryState.value!!.data)
    }
}
