/*
 * Opens an app-store details page from PhotoRemoveWatermarkDialog with an ACTION_VIEW intent on a
 * market URI, adding FLAG_ACTIVITY_NEW_TASK. Any exception while parsing or starting is swallowed,
 * so a click on a device with no handler does nothing visible. This listener never dismisses the
 * dialog.
 */
package app.ui.dialog.listener;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.ys.autoqsy.ui.dialog.PhotoRemoveWatermarkDialog;

public final class PhotoRemoveWatermarkMarketClickListener implements View.OnClickListener {
    public final PhotoRemoveWatermarkDialog dialog;

    public PhotoRemoveWatermarkMarketClickListener(PhotoRemoveWatermarkDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        int i = PhotoRemoveWatermarkDialog.defaultValue;
        try {
            Uri uri = Uri.parse("market://details?id=com.jc.ps");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            dialog.startActivity(intent);
        } catch (Exception e) {
            // no app store available to open the link
        }
    }
}
