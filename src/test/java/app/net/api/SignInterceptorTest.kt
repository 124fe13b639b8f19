/*
 * Tests SignInterceptor inside a real OkHttp chain. A second interceptor records the request that
 * reached it and answers with the given body, so no network is used. The first test checks the
 * headers that were added and the unwrapped payload; the second checks the failure code.
 */
package app.net.api

import com.blankj.utilcode.util.EncryptUtils
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The request signature and the response envelope, with the back end played by a last interceptor. */
@RunWith(RobolectricTestRunner::class)
class SignInterceptorTest {

    /**
     * Set by the answering interceptor, so after call() it holds the request as it looked once
     * signed.
     */
    private var seen: Request? = null

    private fun call(body: String): Response = OkHttpClient.Builder()
        .addInterceptor(SignInterceptor())
        .addInterceptor(Interceptor { chain ->
            seen = chain.request()
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(body.toResponseBody("application/json".toMediaType())).build()
        })
        .build().newCall(Request.Builder().url("http://api.example/api/Home/GetBanner").build()).execute()

    @Test
    fun signsRequest_unwrapsData() {
        val response = call("""{"resultCode":200,"message":"","data":[{"id":1}]}""")
        val request = seen!!
        assertEquals(listOf("9", "Android"), listOf(request.header("version"), request.header("source")))
        // The expected signature is rebuilt from the request's own timestamp header, so the test
        // does not depend on the clock.
        assertEquals(EncryptUtils.encryptMD5ToString("version=9,source=Android,timestamp=" + request.header("timestamp")),
            request.header("sign"))
        assertEquals(200, response.code)
        // Only the data field reaches the caller; the resultCode and message wrapper is stripped.
        assertEquals("""[{"id":1}]""", response.body!!.string())
    }

    @Test
    fun otherResultCodeOrNoJson_isFailure() {
        // Both a resultCode other than 200 and a body that is not JSON come back as HTTP 501, even
        // though the chain answered 200.
        assertEquals(501, call("""{"resultCode":500,"message":"视频解析失败"}""").code)
        assertEquals(501, call("not json").code)
    }
}
