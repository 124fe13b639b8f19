/*
 * Holds the process-wide IWXAPI reference and parses a WeChat OAuth token response into openId and
 * accessToken.
 */
package app.media2

import com.tencent.mm.opensdk.openapi.IWXAPI
import org.json.JSONObject

object WeChatHelper {
    @JvmField
    var wxApi: IWXAPI? = null
    class AuthToken(jsonObject: JSONObject) {
        var openId: String
        var accessToken: String

        /**
         * getString throws JSONException when a key is missing, so openid, access_token,
         * refresh_token and scope are required, while unionid is optional.
         */
        init {
            openId = jsonObject.getString("openid")
            accessToken = jsonObject.getString("access_token")
            val refreshToken = jsonObject.getString("refresh_token")
            val scope = jsonObject.getString("scope")
            if (jsonObject.has("unionid")) {
                jsonObject.getString("unionid")
            }
        }
    }

}
