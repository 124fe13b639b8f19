/*
 * Coroutine body that asks the pay API to create a WeChat payment order from orderInfo. It reports
 * the outcome through the view model's vipStatus as a success or error state.
 */
package app.task

import app.model2.OrderInfo
import app.net.api.ApiServices
import com.ys.autoqsy.viewmodel.VipOpenViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * 创建微信支付订单；结果（PayOrder）交给 vipStatus，由 VipPayObserver 发起支付。
 * 本身就是协程体，可直接交给 launch。
 */
class CreateOrderTask(
    private val orderInfo: OrderInfo,
    private val viewModel: VipOpenViewModel,
    // The continuation a decompiled launch passes on creation; the coroutine gets its own on invoke.
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>? = null
) : suspend (CoroutineScope) -> Unit {

    /**
     * Invoking the task runs it, so it can be passed to launch as its block; the scope argument is
     * not used.
     */
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        try {
            val payOrder = ApiServices.wechatPayApi.createPayment(orderInfo)
            viewModel.vipStatus.postSuccess(payOrder)
        } catch (e: Exception) {
            viewModel.vipStatus.postError(Throwable())
        }
    }
}
