/*
 * Opens VipOpenActivity from the DownloadNumNoHaveDialog and then dismisses it. The dialog's
 * callback is not called here. The Intent is built from the dialog's context, so the activity is
 * started before the dismiss.
 */
package app.ui.dialog.listener;

import android.content.Intent;
import android.view.View;

import com.ys.autoqsy.ui.activity.VipOpenActivity;
import com.ys.autoqsy.ui.dialog.DownloadNumNoHaveDialog;

public final class DownloadNumNoHaveVipClickListener implements View.OnClickListener {
    public final DownloadNumNoHaveDialog dialog;

    public DownloadNumNoHaveVipClickListener(DownloadNumNoHaveDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        int i = DownloadNumNoHaveDialog.DEFAULT_FLAG;
        dialog.startActivity(new Intent(dialog.requireContext(), VipOpenActivity.class));
        dialog.dismiss();
    }
}
