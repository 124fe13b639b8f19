/*
 * Tests the generated database together with the hand-written DAOs in one round trip. A download
 * history row is inserted, updated, read back and deleted, the same way the two view models use
 * it. The work runs on Dispatchers.IO inside runBlocking. The singleton is closed after each test,
 * so the next test opens a new database.
 */
package com.ys.autoqsy.repo

import app.data.dao.VideoHistoryDaoImpl
import app.model2.VideoHistory
import com.ys.autoqsy.closeAppDataBase
import com.ys.autoqsy.repo.dao.AppDataBase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The build end to end: AppDataBase_Impl creates the tables and the hand-written DAOs run on them. */
@RunWith(RobolectricTestRunner::class)
class AppDataBaseTest {

    /**
     * A getter, so every use calls getInstance again and sees the singleton as it currently is.
     */
    private val db get() = AppDataBase.getInstance(RuntimeEnvironment.getApplication())

    @After
    fun close() = closeAppDataBase()

    @Test
    fun downloadHistory_inserted_updated_listed_deleted() = runBlocking {
        val history = VideoHistory(1000L, "douyin", "https://v.example/1", "标题",
            "https://img.example/c.png", "", "https://v.example/1.mp4")
        withContext(Dispatchers.IO) {
            // As VideoRemoveWatermarkViewModel: insert on parse, update localPath on download.
            val dao = db.videoHistoryDao() as VideoHistoryDaoImpl
            // The insert runs inside an explicit transaction. endTransaction in finally rolls the
            // insert back unless setTransactionSuccessful was reached first.
            dao.database.beginTransaction()
            try {
                dao.insertionAdapter.insert(history)
                dao.database.setTransactionSuccessful()
            } finally {
                dao.database.endTransaction()
            }
            history.localPath = "/sdcard/DCIM/Camera/1000.mp4"
            // The same object is changed and written back. The read that follows shows the new
            // localPath was stored in the table, not just kept in memory.
            db.videoHistoryDao().update(history)

            // As HistoryViewModel: read all, then delete the selection.
            val all = db.videoHistoryDao().all
            assertEquals(listOf(history), all)
            assertEquals("/sdcard/DCIM/Camera/1000.mp4", all[0].localPath)
            db.videoHistoryDao().delete(all)
            // Deleting every row that was read leaves the table empty.
            assertTrue(db.videoHistoryDao().all.isEmpty())
        }
    }
}
