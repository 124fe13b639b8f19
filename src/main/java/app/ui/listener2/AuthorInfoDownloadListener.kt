/*
 * When the download-count hint dialog is confirmed, this starts a download of the chosen author
 * video through the activity's view model.
 */
package app.ui.listener2

import app.model2.AuthorVideo
import com.ys.autoqsy.ui.activity.AuthorInfoActivity
import com.ys.autoqsy.ui.dialog.DownloadNumHintDialog

/**
 * 作者信息下载监听器
 */
class AuthorInfoDownloadListener(
    private val activity: AuthorInfoActivity,
    private val videoInfo: AuthorVideo.Video
) : DownloadNumHintDialog.DownloadNumHintCallback {
    override fun onConfirm() {
        // The video description fills both text arguments, and the last argument is null.
        activity.viewModel().downloadVideo(videoInfo.videoInfo.videoUrl, videoInfo.videoInfo.desc, videoInfo.videoInfo.desc, null)
    }
}
