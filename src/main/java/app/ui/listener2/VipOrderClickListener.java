/*
 * Click handler that starts a VIP purchase. It takes the product at the adapter's selected
 * position, wraps its id in an OrderInfo, marks the view model's vipStatus as loading, and
 * launches CreateOrderTask in the view model's coroutine scope.
 */
package app.ui.listener2;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import app.model2.OrderInfo;
import app.model2.Product;
import app.task.CreateOrderTask;

import com.ys.autoqsy.ui.activity.VipOpenActivity;
import com.ys.autoqsy.viewmodel.VipOpenViewModel;

import java.util.Objects;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class VipOrderClickListener implements View.OnClickListener {
    public final VipOpenActivity activity;

    public VipOrderClickListener(VipOpenActivity vipOpenActivity) {
        this.activity = vipOpenActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        VipOpenActivity vipOpenActivity = this.activity;
        Intrinsics.checkNotNullParameter(vipOpenActivity, "this$0");
        // The adapter's selected position must be a valid position when the button is tapped.
        Product product =(Product)vipOpenActivity.getProductAdapter().getItem(vipOpenActivity.getProductAdapter().getSelectedPosition());
        OrderInfo orderInfo = new OrderInfo(product.getProductId());
        VipOpenViewModel model = vipOpenActivity.getViewModel();
        // A null view model throws here before any state is changed.
        Objects.requireNonNull(model);
        Intrinsics.checkNotNullParameter(orderInfo, "orderInfo");
        // Loading is posted before the task is launched, so observers see the request begin.
        model.vipStatus.postLoading();
        // The coroutine runs in viewModelScope, so it is cancelled if the view model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CreateOrderTask(orderInfo, model, null));
    }
}
