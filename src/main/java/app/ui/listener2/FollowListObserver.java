/*
 * Feeds the follow list screen from a StateData LiveData. Every emission hides the loading dialog.
 * Only the state with ordinal 2 replaces the adapter contents with its list.
 */
package app.ui.listener2;

import androidx.lifecycle.Observer;

import com.ys.autoqsy.ui.activity.FollowActivity;

import java.util.List;
import app.event.StateData;

import kotlin.jvm.internal.Intrinsics;

public final class FollowListObserver implements Observer {
    public final FollowActivity activity;

    public FollowListObserver(FollowActivity activity) {
        this.activity = activity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        FollowActivity activity = this.activity;
        StateData stateData = (StateData) obj;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.getLoadingDialog().hide();
        // Branching on ordinal ties this code to the enum's declaration order. Null data leaves
        // the current list unchanged.
        if (stateData.state.ordinal() == 2) {
            List list = (List) stateData.data;
            if (list != null) {
                activity.getFollowAdapter().setList(list);
            }
        }
    }
}
