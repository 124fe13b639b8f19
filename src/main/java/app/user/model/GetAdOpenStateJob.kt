/*
 * Fetches the ad switch on the IO dispatcher and stores it where UserStore.isAdOpen reads it.
 */
package app.user.model

import app.net.api.ApiServices
import com.blankj.utilcode.util.SPUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetAdOpenStateJob {

    suspend fun run() {
        withContext(Dispatchers.IO) {
            try {
                //获取广告开关状态
                val openAdState = ApiServices.watermarkApi.isOpenAdvert()

                // On any exception nothing is written, so the previous value stays.
                SPUtils.getInstance().put("open_ad_state", openAdState)
            } catch (e: Exception) {
                //请求失败时忽略
            }
        }
    }
}
