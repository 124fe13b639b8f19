/*
 * Handles the confirm button of CancelFollowDialog. It runs the dialog's callback when one is set,
 * then dismisses, so the callback fires while the dialog is still showing.
 */
package app.ui.dialog.listener;

import android.view.View;

import com.ys.autoqsy.ui.dialog.CancelFollowDialog;

public final class CancelFollowConfirmClickListener implements View.OnClickListener {
    public final CancelFollowDialog dialog;

    public CancelFollowConfirmClickListener(CancelFollowDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        int i = CancelFollowDialog.DEFAULT_FLAG;
        CancelFollowDialog.CancelFollowCallback callback = dialog.callback;
        if (callback != null) {
            callback.onConfirm();
        }
        dialog.dismiss();
    }
}
