/*
 * Backs a screen that parses a shared video link, lists an author's videos, downloads a video into
 * the DCIM Camera folder and spots new links on the clipboard. Each request first marks its
 * LiveData as loading, then sets or posts success or error for the UI to observe. Parsing waits
 * three seconds before calling the API, publishes the result and then inserts it into the database
 * on the IO dispatcher. Downloading waits one second on IO, stores the output path on the given
 * history row, and reports percent progress and a final (path, name, cover) triple from listener
 * callbacks.
 */
package com.ys.autoqsy.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.net.api.ApiServices
import app.data.dao.VideoHistoryDaoImpl
import app.media2.DownloadProgressListener
import app.shared.core.media.downloadFile
import app.model2.AuthorVideo
import app.model2.AuthorVideoParam
import app.model2.QsyParamBean
import app.model2.VideoAuthor
import app.model2.VideoHistory
import app.user.model.UserStore
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PathUtils
import com.ys.autoqsy.base.livedata.SingleLiveEvent
import com.ys.autoqsy.base.livedata.SingleStateLiveData
import com.ys.autoqsy.repo.dao.AppDataBase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VideoRemoveWatermarkViewModel : ViewModel() {
    //剪切板Url
    val clipboardUrl = SingleLiveEvent<String>()

    val downloadState = SingleStateLiveData<VideoAuthor>()

    //获取单个去水印视频
    val videoHistory = SingleStateLiveData<VideoHistory>()

    //获取作者列表
    val authorVideoList = SingleStateLiveData<AuthorVideo>()

    //已加载的作者作品（AuthorInfoActivity 逐页追加，列表点击按位置取）
    @JvmField
    val videoList = ArrayList<AuthorVideo.Video>()

    //下载视频
    val downloadResult = SingleStateLiveData<Triple<String, String, String>>()

    //下载进度
    val downloadProgress = SingleLiveEvent<Int>()

    //获取视频
    var removeJob: Job? = null

    //检查剪切板是否有新内容
    fun checkClipboardContent(editVideoUrl: String) {
        val content = ClipboardUtils.getText()
        if (content != null) {
            if (editVideoUrl != content.toString() && (content.toString().contains("http") || content.toString()
                    .contains("Http") || content.toString().contains("HTTP"))) {
                clipboardUrl.setValue(content.toString())
            }
        }
    }

    // 下载视频
    fun downloadVideo(
        videoUrl: String,
        videoName: String,
        videoCover: String,
        videoHistory: VideoHistory?
    ) {
        downloadResult.setLoading()
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // A suspending delay, so the IO thread is not blocked while loading shows for at
                // least a second.
                delay(1000)

                //准备下载路径
                val PATH_CAMERA = "/Camera"
                val PATH = PathUtils.getExternalDcimPath() + PATH_CAMERA
                FileUtils.createOrExistsDir(PATH)
                // The name is the current time in millis, giving DCIM/Camera/<millis>.mp4, so each
                // call gets a fresh file.
                val outputFile = PATH + "/" + "${System.currentTimeMillis()}" + ".mp4"

                // The row gets its path before the download starts, so it keeps that path even if
                // onFailure later fires.
                if (videoHistory != null) {
                    videoHistory.localPath = outputFile
                    //更新数据库
                    AppDataBase.getInstance(ActivityUtils.getTopActivity()).videoHistoryDao().update(videoHistory)
                }

                //调用下载接口
                downloadFile(
                    videoUrl, object : DownloadProgressListener {
                        override fun onProgress(cur: Long, total: Long, done: Boolean) {
                            // Integer percent: 512 of 2048 bytes gives 0.25 * 100 = 25.
                            val progress = (cur.toFloat() / total * 100).toInt()
                            // postValue is used because the callback is not assumed to run on the
                            // main thread.
                            downloadProgress.postValue(progress)
                        }

                        override fun onFailure() {
                            downloadResult.postError(Throwable())
                        }

                        override fun onSuccess() {
                            // 非会员的下载在完成时计入当日次数（会员不计）
                            UserStore.incrementTodayDownload()
                            // Observers read the triple as (file path, video name, cover).
                            downloadResult.postSuccess(
                                Triple(
                                    outputFile, videoName, videoCover
                                )
                            )
                        }
                    }, outputFile
                )
            }
        }
    }


    //获取作者作品列表
    fun getAuthorVideoList(
        uid: String,
        platform: String,
        cursor: String
    ) {
        authorVideoList.setLoading()
        //携程启动
        viewModelScope.launch {
            try {
                val authorVideo = ApiServices.watermarkApi
                    .getAuthorVideoList(AuthorVideoParam(uid, platform, cursor))
                //成功View刷新操作
                authorVideoList.setSuccess(authorVideo)
            } catch (e: Exception) {
                authorVideoList.setError(Throwable())
            }
        }
    }

    //获取单个去水印视频
    fun getRemoveWatermarkVideo(videoUrl: String, context: Context) {
        videoHistory.setLoading()
        // Kept so the caller can cancel a pending parse; a new call replaces it without cancelling
        // the earlier job.
        removeJob = viewModelScope.launch {
            delay(3000)
            // The three-second delay lies outside this try, so cancelling during it sets no state,
            // while a cancellation or failure inside is caught as an Exception and ends in error,
            // even after success was already set.
            try {
                val videoParse = ApiServices.watermarkApi
                    .parseVideo(QsyParamBean(videoUrl))
                //保存到数据库
                val parsedHistory = VideoHistory(
                    System.currentTimeMillis(),
                    videoParse.source,
                    videoParse.url,
                    videoParse.title,
                    videoParse.coverUrl,
                    "",
                    videoParse.videoUrl
                )
                // Success is shown before the row is saved, so the UI does not wait for the
                // insert.
                videoHistory.setSuccess(parsedHistory)
                withContext(Dispatchers.IO) {
                    // The insert runs in an explicit Room transaction; endTransaction in finally
                    // commits only if setTransactionSuccessful was reached, otherwise it rolls
                    // back.
                    val dao = AppDataBase.getInstance(context).videoHistoryDao() as VideoHistoryDaoImpl
                    dao.database.assertNotSuspendingTransaction()
                    dao.database.beginTransaction()
                    try {
                        dao.insertionAdapter.insert(parsedHistory)
                        dao.database.setTransactionSuccessful()
                    } finally {
                        dao.database.endTransaction()
                    }
                }
            } catch (e: Exception) {
                videoHistory.setError(Throwable())
            }
        }
    }
}
