/*
 * Turns a click into onSecondTabSelected on the view's listener, read at click time so one
 * attached later is still used; with no listener the click does nothing.
 */
package app.view.click;

import android.view.View;

import com.ys.autoqsy.ui.view.HistoryTabView;

public final class HistoryTabSecondClickListener implements View.OnClickListener {
    public final HistoryTabView historyTabView;

    public HistoryTabSecondClickListener(HistoryTabView historyTabView) {
        this.historyTabView = historyTabView;
    }

    @Override
    public final void onClick(View it) {
        HistoryTabView.HistoryTabListener listener = historyTabView.listener;
        if (listener != null) {
            listener.onSecondTabSelected();
        }
    }
}
