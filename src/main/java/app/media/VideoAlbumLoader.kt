/*
 * Queries the external video MediaStore on the IO dispatcher. It keeps entries that have a title,
 * a positive size and a positive duration, and stores each as a VideoAlbum in
 * VideoAlbumStore.videos, which is then sorted with the descending comparator. It returns a copy,
 * so the caller's list does not change when a later call clears and refills the shared store.
 */
package app.media

import android.provider.MediaStore
import android.text.TextUtils
import app.model.VideoAlbum
import com.ys.autoqsy.base.BaseApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Collections

object VideoAlbumLoader {
    suspend fun loadVideoAlbums(): List<VideoAlbum> = withContext(Dispatchers.IO) {

        // Clearing first keeps repeated calls from duplicating entries. Calls that overlap still
        // share this one list.
        VideoAlbumStore.videos.clear()

        // If the application instance, resolver or cursor is null, the store stays empty and an
        // empty list is returned.
        BaseApplication.instance?.contentResolver?.query(
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
            null,
            null,
            null,
            null/*sortOrder*/
        ).let {
            if (it != null) {
                while (it.moveToNext()) {
                    // getColumnIndexOrThrow throws IllegalArgumentException when a column is
                    // absent, which ends the whole load.
                    it.getInt(it.getColumnIndexOrThrow(MediaStore.Video.Media._ID))

                    val title =
                        it.getString(it.getColumnIndexOrThrow(MediaStore.Video.Media.TITLE))
                    val groupName =
                        it.getString(it.getColumnIndexOrThrow(MediaStore.Video.Media.ALBUM))
                    it.getString(it.getColumnIndexOrThrow(MediaStore.Video.Media.ARTIST))
                    it.getString(it.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME))
                    it.getString(it.getColumnIndexOrThrow(MediaStore.Video.Media.MIME_TYPE))
                    val path =
                        it.getString(it.getColumnIndexOrThrow(MediaStore.Video.Media.DATA))
                    val duration =
                        it.getInt(it.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION))
                            .toLong()
                    val modifiedDate =
                        it.getLong(it.getColumnIndexOrThrow(MediaStore.Video.Media.DATE_MODIFIED))
                    val size =
                        it.getLong(it.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE))

                    // A row is skipped when any of the three checks fails, for example a zero-byte
                    // file or zero duration.
                    if (!TextUtils.isEmpty(title) && size > 0 && duration > 0) {
                        // Converts bytes to megabytes with two decimals: 5242880 bytes gives
                        // "5.00MB". String.format uses the default locale, so the decimal
                        // separator may be a comma.
                        val sizeText =
                            if (size > 0) String.format(
                                "%.2fMB",
                                size / 1024f / 1024f
                            ) else "0.00MB"
                        VideoAlbum(
                            title,
                            groupName ?: "",
                            sizeText,
                            path,
                            duration,
                            modifiedDate
                        ).also { video ->
                            VideoAlbumStore.videos.add(video)
                        }
                    }
                }
                it.close()
            }
        }
        if (VideoAlbumStore.videos.size > 0) {
            // Sorts the shared list in place before it is copied.
            Collections.sort(VideoAlbumStore.videos, DescendingUpdateTimeComparator.DESCENDING)
        }
        // Returns a new ArrayList so later clears of the store do not affect it.
        ArrayList(VideoAlbumStore.videos)
    }
}
