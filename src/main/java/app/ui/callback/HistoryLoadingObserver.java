/*
 * Reacts to a Boolean from a LiveData: when it is true, the history fragment's edit button is
 * shown again and its edit bar hidden.
 */
package app.ui.callback;

import android.view.View;

import androidx.lifecycle.Observer;

import com.ys.autoqsy.ui.fragment.HistoryFragment;

public final class HistoryLoadingObserver implements Observer {
    public final HistoryFragment fragment;

    public HistoryLoadingObserver(HistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // A posted null fails on unboxing; false leaves both views exactly as they were.
        Boolean value = (Boolean) obj;
        if (value) {
            this.fragment.binding.editButton.setVisibility(View.VISIBLE);
            this.fragment.binding.editBar.setVisibility(View.GONE);
        }
    }
}
