/*
 * Fetches the purchasable VIP products from the user API and posts them, or an error state, to
 * vipProducts; call it from a coroutine.
 */
package app.task

import app.net.api.ApiServices
import com.ys.autoqsy.viewmodel.VipOpenViewModel

/**
 * 获取可购买的会员商品列表
 */
class GetProductListJob(private val viewModel: VipOpenViewModel) {
    suspend fun run() {
        try {
            val products = ApiServices.userApi.getProductList()
            viewModel.vipProducts.postSuccess(products)
        } catch (e: Exception) {
            viewModel.vipProducts.postError(Throwable())
        }
    }
}
