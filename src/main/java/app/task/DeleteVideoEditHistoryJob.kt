/*
 * Deletes a given list of video edit history rows on the IO dispatcher. The DAO is cast to its
 * implementation so that all rows go through its deletion adapter inside one database transaction.
 */
package app.task

import app.data.dao.VideoEditHistoryDaoImpl
import app.model.VideoEditHistory
import com.ys.autoqsy.base.BaseApplication
import com.ys.autoqsy.repo.dao.AppDataBase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DeleteVideoEditHistoryJob(private val editList: ArrayList<VideoEditHistory>) {

    suspend fun run() {
        withContext(Dispatchers.IO) {
            val database =
                AppDataBase.getInstance(
                    BaseApplication.appContext!!.applicationContext
                )
            val dao = database.videoEditHistoryDao() as VideoEditHistoryDaoImpl
            // delete all entries in a single transaction
            dao.db.assertNotSuspendingTransaction()
            dao.db.beginTransaction()
            try {
                dao.deletionAdapter.handleMultiple(editList)
                dao.db.setTransactionSuccessful()
            } finally {
                // Ending in finally rolls back every deletion unless setTransactionSuccessful was
                // reached, so a failure removes no rows.
                dao.db.endTransaction()
            }
        }
    }
}
