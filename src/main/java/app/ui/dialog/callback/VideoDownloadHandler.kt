/*
 * When the download hint dialog is confirmed, a download of the entry's video starts through the
 * fragment's watermark view model.
 */
package app.ui.dialog.callback

import app.model2.VideoHistory
import com.ys.autoqsy.ui.dialog.VideoDownloadHintDialog
import com.ys.autoqsy.ui.fragment.history.VideoRemoveWatermarkFragment

/**
 * 视频下载回调处理类
 */
class VideoDownloadHandler(
    private val fragment: VideoRemoveWatermarkFragment,
    private val entry: VideoHistory
) : VideoDownloadHintDialog.HintListener {

    /**
     * The entry's fields are read at confirm time, not when the handler is built.
     */
    override fun onConfirm() {
        val url = entry.videoUrl
        fragment.watermarkViewModel.downloadVideo(url, entry.title, entry.coverUrl, entry)
    }

}
