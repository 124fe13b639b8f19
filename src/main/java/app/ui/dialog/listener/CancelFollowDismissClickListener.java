/*
 * Closes the CancelFollowDialog on click. The dialog's callback is left alone, so nothing is
 * confirmed on this path.
 */
package app.ui.dialog.listener;

import android.view.View;

import com.ys.autoqsy.ui.dialog.CancelFollowDialog;

public final class CancelFollowDismissClickListener implements View.OnClickListener {
    public final CancelFollowDialog dialog;

    public CancelFollowDismissClickListener(CancelFollowDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        int i = CancelFollowDialog.DEFAULT_FLAG;
        dialog.dismiss();
    }
}
