/*
 * Extracts ten evenly spaced, downsampled preview frames from a video into PNG files, and records
 * edited videos in a local history table. Each frame's saved path is posted through
 * frameImagePathEvent as soon as its file is written. History rows are inserted through the DAO's
 * insertion adapter inside a manually managed transaction. Both jobs run their blocking work on
 * Dispatchers.IO within viewModelScope.
 */
package com.ys.autoqsy.viewmodel

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.dao.VideoEditHistoryDao
import app.data.dao.VideoEditHistoryDaoImpl
import app.model.VideoEditHistory
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.PathUtils
import com.ys.autoqsy.base.BaseApplication
import com.ys.autoqsy.base.livedata.SingleLiveEvent
import com.ys.autoqsy.base.livedata.SingleStateLiveData
import com.ys.autoqsy.repo.dao.AppDataBase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VideoOperationViewModel : ViewModel() {

    val frameImagePathEvent = SingleLiveEvent<String>()
    @JvmField val messageState = SingleStateLiveData<String>()
    val resultCodeEvent = SingleLiveEvent<Int>()
    val editHistoryState = SingleStateLiveData<List<VideoEditHistory>>()

    fun getVideoFrameImageByPath(
        url: String,
        videoDuration: Long
    ) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                val media = MediaMetadataRetriever()
                try {
                    media.setDataSource(url)
                    val savePath: String =
                        PathUtils.getExternalAppFilesPath().toString() + "/Video/FrameImage"
                    FileUtils.createOrExistsDir(savePath)
                    var i = 0
                    while (i < 10) {
                        // getFrameAtTime expects microseconds, so with videoDuration in
                        // milliseconds this gives 0%, 10% … 90% of the video. For example, a
                        // duration of 20000 at i = 3 gives 0.3 × 20000 × 1000 = 6,000,000 µs,
                        // which is 6 s.
                        val frameTime = (i * 0.1F * videoDuration * 1000L).toLong()
                        var bitmap: Bitmap? =
                            media.getFrameAtTime(frameTime, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
                        bitmap = ImageUtils.compressBySampleSize(bitmap, 5)
                        val fileName = "$savePath/${System.currentTimeMillis()}.png"
                        ImageUtils.save(bitmap, fileName, Bitmap.CompressFormat.PNG, true)
                        // postValue is used because this runs on an IO thread.
                        frameImagePathEvent.postValue(fileName)
                        i++
                    }

                } catch (e: Exception) {

                } finally {
                    // Frees the retriever's native resources whether extraction finished or threw.
                    media.release()
                }
            }
        }
    }

    fun addVideoEditHistory(videoPath: String) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                val dao: VideoEditHistoryDao =
                    AppDataBase.getInstance(BaseApplication.appContext!!.applicationContext).videoEditHistoryDao()
                // The row is built from the current time, the file name without its extension, and
                // the full path.
                val history = VideoEditHistory(
                    System.currentTimeMillis(),
                    FileUtils.getFileNameNoExtension(videoPath),
                    videoPath
                )
                // insert the history entry inside a database transaction
                val daoImpl = dao as VideoEditHistoryDaoImpl
                // Room throws here if the call is made from inside a suspending transaction.
                daoImpl.db.assertNotSuspendingTransaction()
                daoImpl.db.beginTransaction()
                try {
                    daoImpl.insertionAdapter.insert(history)
                    daoImpl.db.setTransactionSuccessful()
                } finally {
                    // endTransaction commits only if setTransactionSuccessful was reached. If the
                    // insert throws, the transaction is rolled back.
                    daoImpl.db.endTransaction()
                }
            }
        }
    }
}
