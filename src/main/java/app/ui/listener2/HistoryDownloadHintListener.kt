/*
 * When the download hint dialog is confirmed, this passes the history entry's video URL, title and
 * cover URL, plus the entry itself, to the activity's download manager.
 */
package app.ui.listener2

import app.model2.VideoHistory
import com.ys.autoqsy.ui.activity.HistoryActivity
import com.ys.autoqsy.ui.dialog.VideoDownloadHintDialog

/**
 * 历史下载提示监听器
 */
class HistoryDownloadHintListener(
    private val activity: HistoryActivity,
    private val videoHistory: VideoHistory
) : VideoDownloadHintDialog.HintListener {
    override fun onConfirm() {
        activity.downloadManager().downloadVideo(videoHistory.videoUrl, videoHistory.title,videoHistory.coverUrl, videoHistory)
    }
}
