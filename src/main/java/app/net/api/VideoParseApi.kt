/*
 * Declares the video-parsing, author and home-screen endpoints as suspend Retrofit calls. Each
 * result is parsed from the "data" field that SignInterceptor unwraps.
 */
package app.net.api

import app.model2.AuthorVideo
import app.model2.AuthorVideoParam
import app.model2.Banner
import app.model2.MineMenu
import app.model2.QsyParamBean
import app.model2.VideoAuthor
import app.model2.VideoParse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface VideoParseApi {
    @POST("api/VideoParse/Parse")
    suspend fun parseVideo(@Body param: QsyParamBean): VideoParse

    @POST("api/VideoParse/GetAuthorVideoList")
    suspend fun getAuthorVideoList(@Body param: AuthorVideoParam): AuthorVideo

    @POST("api/VideoParse/GetAuthorInfo")
    suspend fun getAuthorInfo(@Body param: QsyParamBean): VideoAuthor

    @GET("api/Home/GetMyMenuListV2")
    suspend fun getMyMenuList(): List<MineMenu>

    @GET("api/Home/GetBanner")
    suspend fun getBanner(): List<Banner>

    /**
     * A leading slash resolves against the host root and drops any path in the base URL, unlike
     * the relative paths above.
     */
    @GET("/api/Home/IsOpenAdvert")
    suspend fun isOpenAdvert(): Int
}
