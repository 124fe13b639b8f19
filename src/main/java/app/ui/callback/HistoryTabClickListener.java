/*
 * Turns a click into a view-model action event for whichever pager page is showing, so that page's
 * own observer can act on it.
 */
package app.ui.callback;

import android.view.View;

import com.ys.autoqsy.databinding.FragmentHistoryBinding;
import com.ys.autoqsy.ui.fragment.HistoryFragment;

public final class HistoryTabClickListener implements View.OnClickListener {
    public final HistoryFragment fragment;

    public HistoryTabClickListener(HistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        FragmentHistoryBinding binding = this.fragment.binding;
        int currentItem = binding.viewPager.getCurrentItem();
        // Only pages 0 and 2 post an event; any other index, such as 1, makes the click do
        // nothing.
        if (currentItem == 0) {
            // postValue hands the value to the main thread later, so observers see it after this
            // click returns.
            this.fragment.getViewModel().firstTabActionEvent.postValue(Boolean.TRUE);
        }
        if (currentItem == 2) {
            this.fragment.getViewModel().thirdTabActionEvent.postValue(Boolean.TRUE);
        }
    }
}
