/*
 * Turns a WeChat OAuth code into a LoginUser with two blocking GETs against WEIXIN_API_BASE_URL.
 * The code and app credentials are traded for an access token and openid, and those then fetch the
 * user profile. Both requests go through getJson on the shared SafeLet.client. The base URL is
 * read again on every call, so changing it affects only later calls.
 */
package app.core.base.util

import app.media2.WeChatHelper
import app.model.user.LoginUser
import app.util.SafeLet
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Request
import org.json.JSONObject
import java.io.IOException

/** 微信开放平台 AppID（BaseApplication 用它创建并注册 IWXAPI） */
const val WX_APP_ID = "YOUR_WECHAT_APP_ID"

/** 微信开放平台 AppSecret，用于以 code 换取 access_token */
const val WX_APP_SECRET = "YOUR_WECHAT_APP_SECRET"

/** 微信网页接口的地址：换取 access_token 与获取用户信息都从这里发出（系统属性 autoqsy.wechat.base 可改指） */
var WEIXIN_API_BASE_URL: String = System.getProperty("autoqsy.wechat.base", "https://api.weixin.qq.com/")

/**
 * 用微信授权返回的 code 换取 access_token，再取微信用户信息。
 * 阻塞调用，须在 IO 线程执行；任一步失败都抛出异常。
 */
fun fetchWeixinUserInfo(code: String): LoginUser {
    //code 换取 access_token 与 openid
    val tokenUrl = WEIXIN_API_BASE_URL.toHttpUrl().newBuilder()
        .addPathSegments("sns/oauth2/access_token")
        .addQueryParameter("appid", WX_APP_ID)
        .addQueryParameter("secret", WX_APP_SECRET)
        .addQueryParameter("code", code)
        .addQueryParameter("grant_type", "authorization_code")
        .build()
    // The token reply's JSON becomes an AuthToken, whose accessToken and openId feed the profile
    // request below.
    val authToken = WeChatHelper.AuthToken(getJson(tokenUrl.toString()))

    //获取微信用户信息
    val userInfoUrl = WEIXIN_API_BASE_URL.toHttpUrl().newBuilder()
        .addPathSegments("sns/userinfo")
        .addQueryParameter("access_token", authToken.accessToken)
        .addQueryParameter("openid", authToken.openId)
        .build()
    val userInfo = getJson(userInfoUrl.toString())

    // openid and nickname use getString, so a reply missing either throws JSONException; the other
    // fields use opt* and fall back to an empty string or 0.
    return LoginUser(
        thirdType = "weixin",
        thirdIdPrimary = userInfo.getString("openid"),
        thirdIdSecondary = userInfo.optString("unionid"),
        nickname = userInfo.getString("nickname"),
        sex = userInfo.optInt("sex"),
        province = userInfo.optString("province"),
        city = userInfo.optString("city"),
        country = userInfo.optString("country"),
        headImage = userInfo.optString("headimgurl"),
        isVip = 0,
        accessToken = authToken.accessToken
    )
}

/**
 * execute blocks the calling thread, and use closes the response whether parsing succeeds or
 * throws. A 404 reply, for example, surfaces as IOException("HTTP 404").
 */
private fun getJson(url: String): JSONObject {
    val request = Request.Builder().url(url).build()
    SafeLet.client.value.newCall(request).execute().use { response ->
        if (!response.isSuccessful) throw IOException("HTTP ${response.code}")
        return JSONObject(response.body!!.string())
    }
}
