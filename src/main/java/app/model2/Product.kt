/*
 * Gson model of one purchasable product, with its length in days, current and old price, rebate
 * point and remark.
 */
package app.model2

import com.google.gson.annotations.SerializedName

data class Product(
    @SerializedName("product_id") val productId: Int,
    @SerializedName("product_name") val productName: String,
    @SerializedName("product_days") val productDays: Int,
    @SerializedName("price") val price: Float,
    @SerializedName("old_price") val oldPrice: Float,
    @SerializedName("rebate_point") val rebatePoint: Float,
    @SerializedName("remark") val remark: String,
    @SerializedName("isSelected") val isSelected: Boolean
)
