/*
 * When the analysis loading dialog reports its action, cancels the view model's current job if one
 * exists.
 */
package app.ui.listener2

import com.ys.autoqsy.ui.activity.VideoFollowAuthorActivity
import com.ys.autoqsy.ui.dialog.VideoAnalysisLoadingDialog

class VideoFollowAuthorLoadingListener(private val activity: VideoFollowAuthorActivity) :
    VideoAnalysisLoadingDialog.ResultCallback {
    override fun onAction() {
        activity.viewModel.job?.cancel()
    }
}
