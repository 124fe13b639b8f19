/*
 * Holds VIP purchase state: the product list, the status of a purchase order, and a one-shot
 * Boolean event about opening VIP.
 */
package com.ys.autoqsy.viewmodel

import androidx.lifecycle.ViewModel
import app.model2.PayOrder
import app.model2.Product
import com.ys.autoqsy.base.livedata.SingleLiveEvent
import com.ys.autoqsy.base.livedata.SingleStateLiveData

class VipOpenViewModel : ViewModel() {
    //购买商品列表
    val vipProducts = SingleStateLiveData<List<Product>>()

    //购买VIP状态
    @JvmField
    val vipStatus = SingleStateLiveData<PayOrder>()

    //购买VIP状态
    val vipOpenEvent = SingleLiveEvent<Boolean>()
}
