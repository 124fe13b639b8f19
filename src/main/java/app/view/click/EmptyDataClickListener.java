/*
 * On click, shows the empty view's content only when the view has a listener set; the listener
 * itself is not called here.
 */
package app.view.click;

import android.view.View;

import com.ys.autoqsy.ui.view.EmptyDataView;

public final class EmptyDataClickListener implements View.OnClickListener {
    public final EmptyDataView emptyDataView;

    public EmptyDataClickListener(EmptyDataView emptyDataView) {
        this.emptyDataView = emptyDataView;
    }

    @Override
    public final void onClick(View view) {
        if (emptyDataView.listener != null) {
            emptyDataView.showContent();
        }
    }
}
