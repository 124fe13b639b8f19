/*
 * Gson request body that carries only the id of the product to order.
 */
package app.model2

import com.google.gson.annotations.SerializedName

data class OrderInfo(
    @SerializedName("product_id")val productId: Int

)
