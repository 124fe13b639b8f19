/*
 * Fetches the user's info as JSON, parses it into UserVipInfo, saves it and posts true to the view
 * model's VIP event. A failure in fetching, parsing or saving posts false.
 */
package app.task

import app.model.user.UserVipInfo
import app.net.api.ApiServices
import app.user.model.UserStore
import com.blankj.utilcode.util.GsonUtils
import com.ys.autoqsy.viewmodel.VipOpenViewModel

class CheckUserVipJob(
    private val viewModel: VipOpenViewModel
) {

    suspend fun run() {
        try {
            val json = ApiServices.userApi.getUserInfo()
            val userVipInfo = GsonUtils.fromJson(json, UserVipInfo::class.java)
            UserStore.saveUserVipInfo(userVipInfo)
            // True is posted only after saving, so observers can read the new info from UserStore.
            viewModel.vipOpenEvent.postValue(true)
        } catch (e: Exception) {
            viewModel.vipOpenEvent.postValue(false)
        }
    }
}
