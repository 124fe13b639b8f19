/*
 * Reloads the current user's VIP data on the IO dispatcher and mirrors it into UserStore.
 */
package app.user.model

import app.model.user.UserVipInfo
import app.net.api.ApiServices
import com.blankj.utilcode.util.GsonUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RefreshVipJob {

    suspend fun run() {
        withContext(Dispatchers.IO) {
            try {
                //获取当前登录的用户信息
                val result = ApiServices.userApi.getUserInfo()

                //会员信息反序列化
                val userVipInfo = GsonUtils.fromJson(result, UserVipInfo::class.java)

                // A null parse result wipes login, VIP and token; a thrown request or parse error
                // leaves stored data unchanged.
                if (userVipInfo == null) {
                    UserStore.clearUserInfo()
                }else{
                    UserStore.saveUserVipInfo(userVipInfo)
                }
            } catch (e: Exception) {
                //请求失败时忽略
            }
        }
    }
}
