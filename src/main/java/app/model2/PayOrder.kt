/*
 * Gson model of the fields returned for starting a payment: app and merchant ids, product and
 * partner ids, prepay id, order number, timestamp, nonce, package and signature.
 */
package app.model2

import com.google.gson.annotations.SerializedName

data class PayOrder (
    @SerializedName("appId")val appId: String,
    @SerializedName("mchId")val mchId: String,
    @SerializedName("productId")val productId: String,
    @SerializedName("partnerId")val partnerId: String,
    @SerializedName("prepay_id")val prepayId: String,
    @SerializedName("order_no")val orderNo: String,
    @SerializedName("timeStamp")val timeStamp: String,
    @SerializedName("nonceStr")val nonceStr: String,
    @SerializedName("package")val packages: String,
    @SerializedName("paySign")val paySign: String

)
