/*
 * Fetches author info for a share link after a three-second delay and stores the author locally if
 * its uid is not saved yet. It then posts the result to the view model's download state. Any
 * exception during the fetch, lookup or insert posts an error instead.
 */
package app.task

import com.blankj.utilcode.util.ActivityUtils
import com.ys.autoqsy.repo.dao.AppDataBase
import com.ys.autoqsy.viewmodel.VideoRemoveWatermarkViewModel
import app.data.dao.VideoAuthorDaoImpl
import app.model2.QsyParamBean
import app.net.api.ApiServices
import kotlinx.coroutines.delay

class AuthorInfoJob(
    private val shareUrl: String,
    private val viewModel: VideoRemoveWatermarkViewModel,
) {

    suspend fun run() {
        delay(3000L)
        try {
            val result = ApiServices.watermarkApi.getAuthorInfo(QsyParamBean(shareUrl))
            val dao = AppDataBase.getInstance(ActivityUtils.getTopActivity()).videoAuthorDao() as VideoAuthorDaoImpl
            // The insert happens only when no stored author has this uid, so fetching the same
            // link again adds no duplicate row.
            val videoAuthor = dao.getByUid(result.uid)
            if (videoAuthor == null) {
                // Insert the author inside a transaction on the DAO's database
                dao.database.assertNotSuspendingTransaction()
                dao.database.beginTransaction()
                try {
                    dao.insertionAdapter.insert(result)
                    dao.database.setTransactionSuccessful()
                } finally {
                    // If the insert throws, setTransactionSuccessful is skipped and ending the
                    // transaction rolls it back.
                    dao.database.endTransaction()
                }
            }
            // Success is posted whether the author was newly inserted or already stored.
            viewModel.downloadState.postSuccess(result)
        } catch (e: Exception) {
            viewModel.downloadState.postError(Throwable())
        }
    }
}
