/*
 * Loads the device's audio files from MediaStore off the main thread and publishes them through a
 * state LiveData. loadAudioList posts a loading state first and runs the cursor query on the IO
 * dispatcher. Back in viewModelScope, it stores the finished list in audioList and then posts it
 * as success. Observers therefore see loading, then one success carrying the same list that
 * audioList holds.
 */
package com.ys.autoqsy.viewmodel

import android.provider.MediaStore
import android.text.TextUtils
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.model.AudioAlbum
import com.ys.autoqsy.base.BaseApplication
import com.ys.autoqsy.base.livedata.SingleStateLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

class AudioSelectViewModel : ViewModel() {

    val audioLiveData = SingleStateLiveData<List<AudioAlbum>>()

    /**
     * Starts empty; loadAudioList fills it with the list it posts to audioLiveData.
     */
    var audioList = emptyList<AudioAlbum>()

    /**
     * Reads the device's audio files from MediaStore on the IO dispatcher (like VideoAlbumLoader does for
     * videos) and posts them; rows with an empty title, zero size or zero duration are skipped.
     */
    fun loadAudioList() {
        // Loading is posted before the coroutine starts, so observers see it while the query is
        // still pending.
        audioLiveData.postLoading()
        viewModelScope.launch {
            val list = withContext(Dispatchers.IO) {
                val audios = ArrayList<AudioAlbum>()
                // If the application instance, resolver or cursor is null, no rows are read and an
                // empty list is posted as success, not as an error. Rows arrive newest-modified
                // first, and use closes the cursor when the loop ends or throws.
                BaseApplication.instance?.contentResolver?.query(
                    MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, null, null,
                    MediaStore.Audio.Media.DATE_MODIFIED + " DESC"
                )?.use {
                    while (it.moveToNext()) {
                        val title = it.getString(it.getColumnIndexOrThrow(MediaStore.Audio.Media.TITLE))
                        val path = it.getString(it.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA))
                        val duration = it.getLong(it.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION))
                        val size = it.getLong(it.getColumnIndexOrThrow(MediaStore.Audio.Media.SIZE))
                        // Only title, path, duration and size are read before this check, so a
                        // rejected row, such as one with duration 0, costs no further column
                        // reads.
                        if (TextUtils.isEmpty(title) || size <= 0 || duration <= 0) continue
                        // Size is stored as text in megabytes with two decimals, for example
                        // 5242880 / 1024 / 1024 gives "5.00MB". The folder is the path's parent,
                        // or empty when the path has none.
                        audios.add(
                            AudioAlbum(
                                it.getLong(it.getColumnIndexOrThrow(MediaStore.Audio.Media._ID)),
                                it.getString(it.getColumnIndexOrThrow(MediaStore.Audio.Media.DISPLAY_NAME)) ?: "",
                                title,
                                it.getString(it.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM)) ?: "",
                                it.getString(it.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST)) ?: "",
                                path,
                                duration,
                                String.format("%.2fMB", size / 1024f / 1024f),
                                it.getString(it.getColumnIndexOrThrow(MediaStore.Audio.Media.MIME_TYPE)) ?: "",
                                it.getLong(it.getColumnIndexOrThrow(MediaStore.Audio.Media.DATE_MODIFIED)),
                                File(path).parent ?: "",
                                ""
                            )
                        )
                    }
                }
                audios
            }
            // This assignment runs after withContext returns, on the coroutine's own context, and
            // before the success post.
            audioList = list
            audioLiveData.postSuccess(list)
        }
    }
}
