/*
 * Fetches the menu list from watermarkApi and posts it to the view model, turning any exception
 * into an error post.
 */
package app.task

import app.net.api.ApiServices
import com.ys.autoqsy.viewmodel.MineViewModel

class QueryMineMenuJob(private val viewModel: MineViewModel) {
    suspend fun run() {
        try {
            val mineMenu = ApiServices.watermarkApi.getMyMenuList()
            viewModel.mineLiveData.postSuccess(mineMenu)
        } catch (e: Exception) {
            viewModel.mineLiveData.postError(Throwable())
        }
    }
}
