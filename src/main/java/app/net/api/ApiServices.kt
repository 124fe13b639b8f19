/*
 * Holds one Retrofit instance built on an OkHttp client that passes every request through
 * SignInterceptor. The three API interfaces are created from that one instance. Each property is
 * built on first access and reused after that.
 */
package app.net.api

import com.blankj.utilcode.util.GsonUtils
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import java.util.concurrent.TimeUnit

object ApiServices {
    private val okHttpClient: OkHttpClient by lazy {
        val okBuilder = OkHttpClient.Builder()
        val okHttpInterceptor = SignInterceptor()
        okBuilder.interceptors().add(okHttpInterceptor)
        okBuilder.connectTimeout(10, TimeUnit.SECONDS)
        // The read timeout is much longer than the connect and write timeouts, so slow responses
        // are allowed to finish.
        okBuilder.readTimeout(120, TimeUnit.SECONDS)
        okBuilder.writeTimeout(30, TimeUnit.SECONDS)
        okBuilder.build()
    }

    private val retrofit: Retrofit by lazy {
        // Retrofit tries converters in the order they are added. Scalars comes first so String and
        // Int return types get the raw body, and Gson parses everything else.
        Retrofit.Builder()
            .baseUrl(System.getProperty("autoqsy.api.base", "http://api.example/"))
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(GsonUtils.getGson()))
            .client(okHttpClient)
            .build()
    }

    val watermarkApi: VideoParseApi by lazy {
        retrofit.create(VideoParseApi::class.java)
    }

    val userApi: UserApi by lazy {
        retrofit.create(UserApi::class.java)
    }

    val wechatPayApi: WechatPayApi by lazy {
        retrofit.create(WechatPayApi::class.java)
    }
}
