/*
 * Puts the history screen into edit mode for the pager page shown. It posts that page's edit event
 * to the view model and swaps the edit button for the edit bar.
 */
package app.ui.callback;

import android.view.View;

import com.ys.autoqsy.databinding.FragmentHistoryBinding;
import com.ys.autoqsy.ui.fragment.HistoryFragment;

public final class HistoryTabSwitchClickListener implements View.OnClickListener {
    public final HistoryFragment fragment;

    public HistoryTabSwitchClickListener(HistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        FragmentHistoryBinding binding = this.fragment.binding;
        int currentItem = binding.viewPager.getCurrentItem();
        // Pages 0 and 2 differ only in the event posted; on any other page nothing is posted and
        // both views stay as they are.
        if (currentItem == 0) {
            this.fragment.getViewModel().firstTabEditEvent.postValue(Boolean.TRUE);
            // HistoryLoadingObserver reverses this swap when it receives true.
            this.fragment.binding.editButton.setVisibility(View.GONE);
            this.fragment.binding.editBar.setVisibility(View.VISIBLE);
        }
        if (currentItem == 2) {
            this.fragment.getViewModel().thirdTabEditEvent.postValue(Boolean.TRUE);
            this.fragment.binding.editButton.setVisibility(View.GONE);
            this.fragment.binding.editBar.setVisibility(View.VISIBLE);
        }
    }
}
