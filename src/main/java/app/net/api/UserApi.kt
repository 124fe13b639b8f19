/*
 * Declares the user endpoints as suspend Retrofit calls. getUserInfo returns the unwrapped data as
 * a raw string rather than a parsed model.
 */
package app.net.api

import app.model.user.LoginInfo
import app.model.user.LoginResult
import app.model2.Product
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface UserApi {
    @POST("api/WeiXin/WxLogin")
    suspend fun wxLogin(@Body param: LoginInfo): LoginResult

    @GET("api/User/GetInfo")
    suspend fun getUserInfo(): String

    @GET("api/WechatPay/GetProductList")
    suspend fun getProductList(): List<Product>
}
