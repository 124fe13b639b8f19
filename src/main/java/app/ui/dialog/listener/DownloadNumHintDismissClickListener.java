/*
 * Closes the DownloadNumHintDialog on click. The dialog's callback is not read, so no confirm
 * action runs on this path.
 */
package app.ui.dialog.listener;

import android.view.View;

import com.ys.autoqsy.ui.dialog.DownloadNumHintDialog;

public final class DownloadNumHintDismissClickListener implements View.OnClickListener {
    public final DownloadNumHintDialog dialog;

    public DownloadNumHintDismissClickListener(DownloadNumHintDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        int i = DownloadNumHintDialog.DEFAULT_FLAG;
        dialog.dismiss();
    }
}
