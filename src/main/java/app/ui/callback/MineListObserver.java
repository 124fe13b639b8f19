/*
 * Replaces the mine fragment's menu list with the list from a StateData update when its status
 * ordinal is 2; null data or any other status leaves the menu unchanged.
 */
package app.ui.callback;

import androidx.lifecycle.Observer;

import com.ys.autoqsy.ui.fragment.MineFragment;

import java.util.List;

import app.event.StateData;

public final class MineListObserver implements Observer {
    public final MineFragment fragment;

    public MineListObserver(MineFragment mineFragment) {
        this.fragment = mineFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        StateData stateData = (StateData) obj;
        if (stateData.status.ordinal() == 2) {
            List data = (List) stateData.data;
            if (data != null) {
                // setList replaces the whole list rather than appending to it.
                this.fragment.getMenuAdapter().setList(data);
            }
        }
    }
}
