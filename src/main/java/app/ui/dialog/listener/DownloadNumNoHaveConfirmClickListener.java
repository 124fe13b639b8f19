/*
 * Handles the confirm button of DownloadNumNoHaveDialog. It calls the callback's onConfirm when a
 * callback is set and then dismisses, so the callback runs while the dialog is still showing.
 */
package app.ui.dialog.listener;

import android.view.View;

import com.ys.autoqsy.ui.dialog.DownloadNumNoHaveDialog;

public final class DownloadNumNoHaveConfirmClickListener implements View.OnClickListener {
    public final DownloadNumNoHaveDialog dialog;

    public DownloadNumNoHaveConfirmClickListener(DownloadNumNoHaveDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        int i = DownloadNumNoHaveDialog.DEFAULT_FLAG;
        DownloadNumNoHaveDialog.DownloadNumNoHaveCallback callback = dialog.callback;
        if (callback != null) {
            callback.onConfirm();
        }
        dialog.dismiss();
    }
}
