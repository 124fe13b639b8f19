/*
 * When the user confirms the download-count hint, asks the activity's view model to fetch the
 * watermark-removed video for the stored URL.
 */
package app.ui.listener2

import com.ys.autoqsy.ui.activity.VideoRemoveWatermarkActivity

class DownloadNumHintListener(private val activity: VideoRemoveWatermarkActivity, private val videoUrl: String) : com.ys.autoqsy.ui.dialog.DownloadNumHintDialog.DownloadNumHintCallback {
    override fun onConfirm() {
        activity.viewModel.getRemoveWatermarkVideo(videoUrl, activity)
    }
}
