/*
 * Click handler for the show screen's edit button. Users without VIP are sent to the VIP page.
 * Everyone else gets the shown file packed as a VideoAlbum and opened in the audio extraction
 * screen.
 */
package app.ui.listener2

import android.content.Intent
import android.media.MediaMetadataRetriever
import android.view.View
import app.model.VideoAlbum
import app.user.model.UserStore
import com.blankj.utilcode.util.GsonUtils
import com.ys.autoqsy.ui.activity.EXTRA_VIDEO_ALBUM
import com.ys.autoqsy.ui.activity.VideoExtractAudioActivity
import com.ys.autoqsy.ui.activity.VideoExtractShowActivity
import com.ys.autoqsy.ui.activity.VipOpenActivity
import java.io.File

/**
 * 编辑：提取所示视频的音频
 */
class VideoExtractEditListener(private val activity: VideoExtractShowActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        // A video tool like the home page's: without VIP the VIP page opens instead.
        if (!UserStore.isVip()) {
            activity.startActivity(Intent(activity, VipOpenActivity::class.java))
            return
        }
        // With no path extra, the click does nothing.
        val file = File(activity.intent.getStringExtra(VideoExtractShowActivity.VIDEO_URL) ?: return)
        // Any failure while reading metadata, or a reply that is not a number, leaves the duration
        // at 0.
        val duration = runCatching {
            MediaMetadataRetriever().run { setDataSource(file.path); extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION) }
        }.getOrNull()?.toLongOrNull() ?: 0L
        // File.length and lastModified return 0 for a missing file, and a file with no parent
        // folder gets an empty folder name.
        val video = VideoAlbum(file.name, file.parentFile?.name ?: "", file.length().toString(), file.path, duration, file.lastModified())
        // The album travels as a Gson JSON string under EXTRA_VIDEO_ALBUM.
        activity.startActivity(Intent(activity, VideoExtractAudioActivity::class.java)
            .putExtra(EXTRA_VIDEO_ALBUM, GsonUtils.toJson(video)))
    }
}
