/*
 * Shows the signed-in user's membership and the products fetched by GetProductListJob, and starts
 * a purchase through VipOrderClickListener. After payment, loginEvent hides the loading layout
 * and, when it carries true, CheckUserVipJob asks for the new status; vipStatus goes to
 * VipPayObserver, and vipOpenEvent redraws the user info.
 */
package com.ys.autoqsy.ui.activity

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import app.event.StateData
import app.task.CheckUserVipJob
import app.task.GetProductListJob
import app.ui.listener2.VipOpenUserInfoCallback
import app.ui.listener2.VipOrderClickListener
import app.ui.listener2.VipPayObserver
import app.user.model.LiveEvents
import app.user.model.UserStore
import app.util.SafeLet
import com.ys.autoqsy.base.BaseActivity
import com.ys.autoqsy.databinding.ActivityOpenVipBinding
import com.ys.autoqsy.ui.adapter.VipProductAdapter
import com.ys.autoqsy.viewmodel.VipOpenViewModel
import kotlinx.coroutines.launch

/**
 * 开通VIP：用户与会员信息、会员商品、微信支付
 */
class VipOpenActivity : BaseActivity() {

    lateinit var binding: ActivityOpenVipBinding

    val productAdapter = VipProductAdapter()

    val viewModel: VipOpenViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOpenVipBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.backButton.setOnClickListener { finish() }

        binding.productList.layoutManager = GridLayoutManager(this, 3)
        binding.productList.adapter = productAdapter
        //点击选中商品
        productAdapter.setOnItemClickListener { _, _, position ->
            productAdapter.selectedPosition = position
            // Every cell is rebound, so both the cell that lost the selection and the one that
            // gained it redraw from selectedPosition.
            productAdapter.notifyDataSetChanged()
        }
        binding.payButton.setOnClickListener(VipOrderClickListener(this))

        showUserInfo()

        viewModel.vipProducts.observe(this) {
            // Other states leave the list as it is.
            if (it.state == StateData.State.SUCCESS) {
                productAdapter.setList(it.data)
            }
        }
        viewModel.vipStatus.observe(this, VipPayObserver(this))
        //微信支付结果（WXPayEntryActivity），再向服务端查询会员状态
        LiveEvents.loginEvent.observe(this) { paid ->
            binding.loadingLayout.visibility = View.GONE
            // With false, only the loading layout is hidden and no status check is made.
            if (paid) {
                viewModel.viewModelScope.launch { CheckUserVipJob(viewModel).run() }
            }
        }
        // Redraws from UserStore, showing whatever it holds when the event arrives.
        viewModel.vipOpenEvent.observe(this) { showUserInfo() }

        viewModel.viewModelScope.launch { GetProductListJob(viewModel).run() }
    }

    private fun showUserInfo() {
        // The callback runs only when both the login user and the VIP info are non-null; otherwise
        // the screen keeps what it shows.
        SafeLet.ifBothNotNull(UserStore.getLoginUser(), UserStore.getUserVipInfo(), VipOpenUserInfoCallback(this))
    }
}
