/*
 * Observer of the payment order state. On ordinal 1 it hides the loading layout and shows an
 * account error toast. On ordinal 2 it copies the PayOrder fields into a WeChat PayReq and sends
 * it through the shared IWXAPI. Other states are ignored.
 */
package app.ui.listener2;

import android.view.View;

import androidx.lifecycle.Observer;

import app.event.StateData;
import app.media2.WeChatHelper;
import app.model2.PayOrder;

import com.blankj.utilcode.util.ToastUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.ys.autoqsy.R;
import com.ys.autoqsy.databinding.ActivityOpenVipBinding;
import com.ys.autoqsy.ui.activity.VipOpenActivity;

import kotlin.jvm.internal.Intrinsics;

public final class VipPayObserver implements Observer {
    public final VipOpenActivity activity;

    public VipPayObserver(VipOpenActivity vipOpenActivity) {
        this.activity = vipOpenActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        VipOpenActivity vipOpenActivity = this.activity;
        StateData stateData = (StateData)obj;
        Intrinsics.checkNotNullParameter(vipOpenActivity, "this$0");

        // The branches depend on enum order: 1 is treated as failure and 2 as success, so
        // reordering the state enum would change which branch runs.
        int ordinal = stateData.state.ordinal();

        if (ordinal == 1) {
            ActivityOpenVipBinding binding = vipOpenActivity.binding;
            if (binding != null) {
                binding.loadingLayout.setVisibility(View.GONE);
                ToastUtils.showShort(R.string.account_error);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else if (ordinal == 2) {
            PayOrder payOrder =(PayOrder)stateData.data;
            // A success with null data does nothing, and this branch never hides the loading
            // layout.
            if (payOrder != null) {
                PayReq request = new PayReq();
                request.appId = payOrder.getAppId();
                request.partnerId = payOrder.getPartnerId();
                request.prepayId = payOrder.getPrepayId();
                request.nonceStr = payOrder.getNonceStr();
                request.timeStamp = payOrder.getTimeStamp();
                // The order's packages value goes into packageValue; every field is copied
                // unchanged, so the signature must already match them.
                request.packageValue = payOrder.getPackages();
                request.sign = payOrder.getPaySign();
                IWXAPI api = WeChatHelper.wxApi;
                // wxApi is a static field that must be set before paying; if it is unset, this
                // throws a RuntimeException saying the WeChat SDK is not initialized.
                if (api != null) {
                    api.sendReq(request);
                } else {
                    throw new RuntimeException("微信SDK未初始化");
                }
            }
        }
    }
}
