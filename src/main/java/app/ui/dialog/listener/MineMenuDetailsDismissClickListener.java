/*
 * Closes the MineMenuDetailsDialog when its view is clicked. It reads no state and invokes no
 * callback, so the click has no other effect.
 */
package app.ui.dialog.listener;

import android.view.View;

import com.ys.autoqsy.ui.dialog.MineMenuDetailsDialog;

public final class MineMenuDetailsDismissClickListener implements View.OnClickListener {
    public final MineMenuDetailsDialog dialog;

    public MineMenuDetailsDismissClickListener(MineMenuDetailsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        int i = MineMenuDetailsDialog.defaultValue;
        dialog.dismiss();
    }
}
