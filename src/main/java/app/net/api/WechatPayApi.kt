/*
 * Declares the payment endpoint, which posts an OrderInfo and returns a PayOrder.
 */
package app.net.api

import app.model2.OrderInfo
import app.model2.PayOrder
import retrofit2.http.Body
import retrofit2.http.POST

interface WechatPayApi {
    @POST("api/WechatPay/Index")
    suspend fun createPayment(@Body orderInfo: OrderInfo): PayOrder
}
