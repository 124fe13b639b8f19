/*
 * Loads the list from a StateData update into the home fragment's banner adapter and refreshes it,
 * but only when the status ordinal is 2 and the data is non-null.
 */
package app.ui.callback;

import androidx.lifecycle.Observer;

import com.ys.autoqsy.ui.fragment.HomePageFragment;

import java.util.List;

import app.event.StateData;

public final class HomeToolsObserver implements Observer {
    public final HomePageFragment fragment;

    public HomeToolsObserver(HomePageFragment fragment) {
        this.fragment = fragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        StateData stateData = (StateData) obj;
        // The check is on enum position, so reordering the status constants changes which state
        // passes.
        if (stateData.status.ordinal() == 2) {
            List data = (List) stateData.data;
            if (data != null) {
                this.fragment.getBannerAdapter().setDatas(data);
                this.fragment.getBannerAdapter().notifyDataSetChanged();
            }
        }
    }
}
