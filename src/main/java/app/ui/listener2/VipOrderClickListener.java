package app.ui.listener2;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import app.model2.OrderInfo;
import app.model2.Product;
import app.task.CreateOrderTask;

import com.ys.autoqsy.ui.activity.VipOpenActivity;
import com.ys.autoqsy.viewmodel.VipOpenViewModel;

import java.util.Objects;

import i.q.c.j_2;

/**
 * Creates an order for the selected product and starts the order task.
 */
public final class VipOrderClickListener implements View.OnClickListener {
    public final VipOpenActivity activity;

    public VipOrderClickListener(VipOpenActivity vipOpenActivity) {
        this.activity = vipOpenActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        VipOpenActivity vipOpenActivity = this.activity;
        j_2.e(vipOpenActivity, "this$0");
        // selectedIndex must be a valid adapter position when the button is tapped.
        Product product =(Product)vipOpenActivity.getProductAdapter().getItem(vipOpenActivity.selectedIndex);
        OrderInfo orderInfo = new OrderInfo(product.getProductId());
        VipOpenViewModel model = vipOpenActivity.getViewModel();
        Objects.requireNonNull(model);
        j_2.e(orderInfo, "orderInfo");
        // Loading is posted before the task is launched, so the UI shows it before any result
        // arrives.
        model.vipStatus.postLoading();
        // CreateOrderTask is handed to the view model's scope, which is cancelled when the view
        // model is cleared.
        b.o.b.c.g_2.Y(ViewModelKt.getViewModelScope(model), null, null, new CreateOrderTask(orderInfo, model, null), 3, null);
    }
}
