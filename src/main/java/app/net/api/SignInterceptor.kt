/*
 * Adds token and signature headers to every request, then rewrites the response. A JSON envelope
 * whose resultCode is 200, on an HTTP success, is replaced by its "data" field. Every other
 * response gets code 501 and keeps its original body. The body stream can be read only once with
 * string(), so every return path builds a new body from bodyString.
 */
package app.net.api

import app.user.model.UserStore
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.StringUtils
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.json.JSONObject

class SignInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        var originRequest = chain.request()

        val token = UserStore.getUserToken()
        // Unix time in seconds, not milliseconds.
        val timestamp = System.currentTimeMillis() / 1000
        // This string must match the version, source and timestamp header values below.
        val signStr = "version=9,source=Android,timestamp=$timestamp"
        // Signed headers: sign is the MD5 of the version, source and timestamp string
        val builder = originRequest.newBuilder()
        builder.addHeader("token", token)
        builder.addHeader("version", "9")
        builder.addHeader("source", "Android")
        builder.addHeader("timestamp", "$timestamp")
        val sign = EncryptUtils.encryptMD5ToString(signStr)
        builder.addHeader("sign", sign)

        originRequest = builder.build()
        val response = chain.proceed(originRequest)
        val isSuccessful = response.isSuccessful
        val responseBody = response.body ?: error("request == null")
        val contentType = responseBody.contentType()
        val bodyString = responseBody.string()
        if (StringUtils.isEmpty(bodyString)) {
            // The body has been read, so the response gets a fresh copy of it.
            return response.newBuilder().body(bodyString.toResponseBody(contentType)).build()
        }
        try {
            val respJson = JSONObject(bodyString)
            // A missing or non-numeric resultCode defaults to 0, which makes the response a
            // failure.
            val resultCode = respJson.optInt("resultCode", 0)
            return if (resultCode == 200 && isSuccessful) {
                // Unwrap the "data" field of the envelope as the new body
                val dataStr = if (respJson.has("data")) {
                    // getString returns a nested object or array as JSON text. For
                    // {"resultCode":200,"data":[...]} the new body is just the array, ready for
                    // the Gson converter.
                    respJson.getString("data")
                } else {
                    ""
                }

                // An envelope without "data" yields an empty body.
                val dataBody = dataStr.toResponseBody(contentType)
                val code = response.code
                check(code >= 0) { "code < 0: $code" }
                response.newBuilder().code(code).body(dataBody).build()
            } else {
                // A non-2xx code makes Retrofit suspend calls throw HttpException instead of
                // returning a parsed value.
                response.newBuilder().code(501).body(bodyString.toResponseBody(contentType)).build()
            }
        } catch (e: Exception) {
            // A body that is not a JSON object also ends here, with code 501.
            return response.newBuilder().code(501).body(bodyString.toResponseBody(contentType)).build()
        }
    }
}
