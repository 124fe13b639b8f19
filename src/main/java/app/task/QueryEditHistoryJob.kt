/*
 * Loads every video edit history row on the IO dispatcher, prunes rows whose video file no longer
 * exists on disk, and posts the remaining rows to the view model. Reading uses a raw Room query
 * and a cursor mapped by column name. Each stale row is then deleted in its own transaction
 * through the DAO implementation's deletion adapter.
 */
package app.task

import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query as dbQuery
import app.data.dao.VideoEditHistoryDaoImpl
import app.model.VideoEditHistory
import com.blankj.utilcode.util.FileUtils
import com.ys.autoqsy.base.BaseApplication
import com.ys.autoqsy.repo.dao.AppDataBase
import com.ys.autoqsy.viewmodel.VideoOperationViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class QueryEditHistoryJob(private val viewModel: VideoOperationViewModel) {
    suspend fun run() {
        withContext(Dispatchers.IO) {
            val database =
                AppDataBase.getInstance(
                    BaseApplication.appContext!!.applicationContext
                )
            val dao = database.videoEditHistoryDao() as VideoEditHistoryDaoImpl
            // The query has no bind arguments, so it is acquired with zero; release() in the
            // finally block returns it to Room's pool.
            val query = RoomSQLiteQuery.acquire("select * from video_edit_history", 0)
            dao.db.assertNotSuspendingTransaction()
            val cursor = dbQuery(dao.db, query, false, null)
            val videoList = try {
                val idIndex = getColumnIndexOrThrow(cursor, "id")
                val videoNameIndex = getColumnIndexOrThrow(cursor, "videoName")
                val videoPathIndex = getColumnIndexOrThrow(cursor, "videoPath")
                // The list is sized to the row count up front, and an empty table yields an empty
                // list.
                val list = ArrayList<VideoEditHistory>(cursor.count)
                while (cursor.moveToNext()) {
                    val id = cursor.getLong(idIndex)
                    val videoName = cursor.getString(videoNameIndex)
                    val videoPath = cursor.getString(videoPathIndex)
                    list.add(VideoEditHistory(id, videoName, videoPath))
                }
                list
            } finally {
                // Closing and releasing in finally frees the cursor and the pooled query even if a
                // column lookup throws.
                cursor.close()
                query.release()
            }

            //delete file not exists
            videoList.forEach {
                // Each missing file gets a separate transaction, so an exception on a later delete
                // leaves earlier deletions committed.
                if (!FileUtils.isFileExists(it.videoPath)) {
                    dao.db.assertNotSuspendingTransaction()
                    dao.db.beginTransaction()
                    try {
                        dao.deletionAdapter.handle(it)
                        dao.db.setTransactionSuccessful()
                    } finally {
                        dao.db.endTransaction()
                    }
                }
            }
            // Rows just deleted for a missing file are left out of the list shown.
            viewModel.editHistoryState.postSuccess(videoList.filter { FileUtils.isFileExists(it.videoPath) })
        }
    }
}
