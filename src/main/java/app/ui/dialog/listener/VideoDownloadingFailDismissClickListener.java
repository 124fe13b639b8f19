/*
 * Closes the VideoDownloadingFailDialog on click. The FailListener is not fetched, so closing this
 * way never triggers a retry.
 */
package app.ui.dialog.listener;

import android.view.View;

import com.ys.autoqsy.ui.dialog.VideoDownloadingFailDialog;

public final class VideoDownloadingFailDismissClickListener implements View.OnClickListener {
    public final VideoDownloadingFailDialog dialog;

    public VideoDownloadingFailDismissClickListener(VideoDownloadingFailDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        int i = VideoDownloadingFailDialog.DEFAULT_VALUE;
        dialog.dismiss();
    }
}
