/*
 * Handles WeChat SDK callbacks for this activity: the intent from onCreate or onNewIntent is
 * passed to WeChatHelper.wxApi.handleIntent, which calls back onReq or onResp. On a successful
 * auth response, the auth code is exchanged on the IO dispatcher for WeChat user info, which is
 * sent to wxLogin. The returned user JSON and token are then written to SPUtils, and getUserInfo
 * is fetched and saved through UserStore. LiveEvents.vipEvent gets true when the whole chain
 * succeeds and false if any step throws, and the activity finishes either way.
 */
package com.ys.autoqsy.ui.wxapi

import android.content.Intent
import android.os.Bundle
import app.user.model.LiveEvents
import app.user.model.UserStore
import app.net.api.ApiServices
import app.media.AppChannel
import app.model.user.LoginInfo
import app.model.user.UserVipInfo
import app.media2.WeChatHelper
import app.core.base.util.fetchWeixinUserInfo
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.RomUtils
import com.blankj.utilcode.util.SPUtils
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.ys.autoqsy.base.BaseActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 微信登录回调界面
 */
class WXEntryActivity : BaseActivity(), IWXAPIEventHandler {

    /**
     * Main dispatcher so finish() and the event posts run on the UI thread; SupervisorJob keeps
     * one failed child from cancelling the scope.
     */
    private val scope by lazy { CoroutineScope(Dispatchers.Main + SupervisorJob()) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(com.ys.autoqsy.R.layout.media_wxentry_activity)
        try {
            val intent = intent
            // A null wxApi throws here and is caught below, so the activity closes without
            // handling the intent.
            val wxApi = WeChatHelper.wxApi ?: throw RuntimeException("微信SDK未初始化")
            wxApi.handleIntent(intent, this)
        } catch (e: Exception) {
            finish()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Stores the new intent first so that later getIntent calls return it rather than the
        // launch intent.
        setIntent(intent)
        // Unlike onCreate, this path has no try, so a null wxApi throws out of onNewIntent.
        val wxApi = WeChatHelper.wxApi ?: throw RuntimeException("微信SDK未初始化")
        wxApi.handleIntent(intent, this)
    }

    /**
     * Requests sent from WeChat to the app are ignored.
     */
    override fun onReq(baseReq: BaseReq) {
    }

    override fun onResp(resp: BaseResp) {
        // finish() only schedules closing, so a successful auth response still reaches the login
        // branch below. Other error codes finish here only for an auth response.
        when (resp.errCode) {
            BaseResp.ErrCode.ERR_USER_CANCEL -> finish()//用户取消
            BaseResp.ErrCode.ERR_OK -> finish()//用户同意
            else -> if (resp.type == ConstantsAPI.COMMAND_SENDAUTH) finish()//授权被拒或失败
        }
        //微信授权返回
        if (resp.type == ConstantsAPI.COMMAND_SENDAUTH && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            // The type check above means this is a SendAuth.Resp, and code is the auth code passed
            // on to fetchWeixinUserInfo.
            val code = (resp as SendAuth.Resp).code
            scope.launch {
                try {
                    // The user info fetch runs on the IO dispatcher and resumes on Main for the
                    // rest of the block.
                    val weixinUserInfo = withContext(Dispatchers.IO) { 
                        fetchWeixinUserInfo(code) 
                    }
                    // deviceId, iMei and language are sent empty. deviceInfo carries the ROM info
                    // as JSON.
                    val loginInfo = LoginInfo(
                        headImgUrl = weixinUserInfo.headImage,
                        nickname = weixinUserInfo.nickname,
                        deviceInfo = GsonUtils.toJson(RomUtils.getRomInfo()),
                        deviceId = "",
                        iMei = "",
                        userFrom = AppChannel.channel,
                        openid = weixinUserInfo.thirdIdPrimary,
                        accessToken = weixinUserInfo.accessToken,
                        unionId = weixinUserInfo.thirdIdSecondary,
                        sex = weixinUserInfo.sex.toByte(),
                        language = "",
                        city = weixinUserInfo.city,
                        province = weixinUserInfo.province,
                        deviceBrand = RomUtils.getRomInfo().name,
                        appCode = "10002"
                    )
                    // The login request is sent only after the WeChat user info has been fetched.
                    val loginResult = ApiServices.userApi.wxLogin(loginInfo)
                    //保存用户信息
                    val loginUser = loginResult.info
                    val userSp = SPUtils.getInstance()
                    // Removes any stored user before writing the new one under the same key.
                    userSp.remove("login_user")
                    userSp.put("login_user", GsonUtils.toJson(loginUser))
                    //保存Token
                    val token = loginResult.token
                    // This is the same default SPUtils instance as userSp, so user and token share
                    // one store.
                    val tokenSp = SPUtils.getInstance()
                    tokenSp.remove("user_token")
                    tokenSp.put("user_token", token)

                    // The VIP info request is made only after the new token has been stored.
                    val userInfo = ApiServices.userApi.getUserInfo()
                    val userVipInfo = GsonUtils.fromJson(userInfo, UserVipInfo::class.java)
                    //保存用户vip信息
                    UserStore.saveUserVipInfo(userVipInfo)

                    // Posts true only after login, token storage and VIP info storage have all
                    // completed.
                    LiveEvents.vipEvent.postValue(true)
                    finish()
                } catch (e: Exception) {
                    // An exception from any step above ends here, including the fetch, login,
                    // storage and JSON parsing.
                    LiveEvents.vipEvent.postValue(false)
                    finish()
                }
            }
        }
    }
}
