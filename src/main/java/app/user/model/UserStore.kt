/*
 * Keeps the logged-in user, token, VIP info, ad switch and per-day download counts in
 * SharedPreferences through SPUtils, with VIP and user data stored as JSON. Download counting
 * depends on the token and on isVip, and canDownloadToday compares the count against a fixed daily
 * limit.
 */
package app.user.model

import app.model.user.LoginResult
import app.model.user.UserVipInfo
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.StringUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object UserStore {

    /**
     * The supervisor job keeps one failing child from cancelling the others; children start on the
     * main thread.
     */
    val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    //清除登录信息
    fun clearUserInfo() {
        // Download counts and the ad switch are not removed.
        SPUtils.getInstance().apply {
            remove("login_user")
            remove("user_vip")
            remove("user_token")
        }
    }

    fun getTodayDownloadCount(): Int {
        val today = Date()
        val simpleDateFormat = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
        val time = simpleDateFormat.format(today)
        // The key changes with the day and the token, so counts restart at 0 each day and per
        // user; old keys stay stored.
        val key = "download_num_${time}_${getUserToken()}"
        return SPUtils.getInstance().getInt(key, 0)
    }

    fun incrementTodayDownload() {
        //如果是vip 不要保存下载次数
        if (isVip()) {
            return
        }

        val count = getTodayDownloadCount() + 1
        val today = Date()
        val simpleDateFormat = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
        //将当前日期格式化为 yyyyMMdd 的格式字符串
        val time = simpleDateFormat.format(today)
        val key = "download_num_${time}_${getUserToken()}"
        SPUtils.getInstance().put(key, count)
    }

    fun getLoginUser(): LoginResult.UserInfo? {
        val loginUser = SPUtils.getInstance().getString("login_user")
        return if (StringUtils.isEmpty(loginUser)) {
            null
        } else {
            GsonUtils.fromJson(loginUser, LoginResult.UserInfo::class.java)
        }
    }

    fun getUserToken(): String {
        val token = SPUtils.getInstance().getString("user_token", "")
        return token
    }

    fun getUserVipInfo(): UserVipInfo? {
        val userVip = SPUtils.getInstance().getString("user_vip")
        val userVipInfo = if (StringUtils.isEmpty(userVip)) {
            null
        } else {

            GsonUtils.fromJson(userVip, UserVipInfo::class.java)
        }

        return userVipInfo
    }

    fun isAdOpen(): Boolean {
        // Defaults to 1, so ads count as on until a stored value other than 1 turns them off.
        val openAdState = SPUtils.getInstance().getInt("open_ad_state", 1)
        return openAdState == 1
    }

    fun canDownloadToday(): Boolean {
        val todayDownload = getTodayDownloadCount()

        // The limit is 5: a stored count of 4 returns true, 5 returns false.
        return todayDownload < 5
    }

    fun isVip(): Boolean {
        // Missing or empty VIP data means not VIP.
        val userVipInfo = getUserVipInfo() ?: return false

        return userVipInfo.isVip == 1
    }

    fun saveUserVipInfo(userVipInfo: UserVipInfo) {
        SPUtils.getInstance().apply {
            remove("user_vip")

            put("user_vip", GsonUtils.toJson(userVipInfo))
        }
    }
}
