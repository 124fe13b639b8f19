/*
 * Shows the saved download history and lets the user download a record again. HistoryViewModel
 * supplies the list, which is reloaded on every onResume and after each successful download.
 * VideoRemoveWatermarkViewModel does the download and reports its progress and result. Tapping a
 * row stores its position and opens a hint dialog whose listener gets that row's record. The
 * download's LOADING, ERROR and SUCCESS states then drive a progress dialog, a failure dialog
 * handled by HistoryDownloadFailListener, or a saved toast followed by a refresh.
 */
package com.ys.autoqsy.ui.activity

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.event.StateData
import app.ui.listener2.HistoryDownloadFailListener
import app.ui.listener2.HistoryDownloadHintListener
import com.blankj.utilcode.util.ToastUtils
import com.ys.autoqsy.R
import com.ys.autoqsy.base.BaseActivity
import com.ys.autoqsy.ui.adapter.HistoryAdapter
import com.ys.autoqsy.ui.dialog.VideoDownloadHintDialog
import com.ys.autoqsy.ui.dialog.VideoDownloadingDialog
import com.ys.autoqsy.ui.dialog.VideoDownloadingFailDialog
import com.ys.autoqsy.ui.view.EmptyDataView
import com.ys.autoqsy.viewmodel.HistoryViewModel
import com.ys.autoqsy.viewmodel.VideoRemoveWatermarkViewModel

/**
 * 去水印记录：video_history 列表；点击确认后重新下载，下载失败可重试
 * （与 History 页的第一个 tab 相同，作为单独页面；无需 extra，普通 Intent 打开）
 */
class HistoryActivity : BaseActivity() {

    private val historyAdapter by lazy { HistoryAdapter() }

    //正在下载的记录在列表中的位置（重试时按它取记录）
    var position = 0

    private val viewModel by viewModels<HistoryViewModel>()

    //下载（与去水印页同一个下载实现）
    private val downloadViewModel by viewModels<VideoRemoveWatermarkViewModel>()

    private val downloadingDialog by lazy { VideoDownloadingDialog() }

    /**
     * Gives code that holds this activity access to the list adapter.
     */
    fun adapter() = historyAdapter

    /**
     * Gives code that holds this activity access to the history view model.
     */
    fun viewModel() = viewModel

    /**
     * Returns the view model that does the downloads, for code that holds this activity.
     */
    fun downloadManager() = downloadViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_history)
        findViewById<View>(R.id.backImage)!!.setOnClickListener { finish() }

        val historyList = findViewById<RecyclerView>(R.id.historyList)!!
        historyList.layoutManager = LinearLayoutManager(this)
        historyList.adapter = historyAdapter
        val emptyDataView = EmptyDataView(this)
        historyAdapter.setEmptyView(emptyDataView)
        emptyDataView.showEmpty()
        // Every row tap goes through offerDownload with the row's position.
        historyAdapter.setOnItemClickListener { _, _, pos -> offerDownload(pos) }

        viewModel.videoHistory.observe(this) {
            // Only SUCCESS replaces the rows; LOADING and ERROR leave the current list on screen.
            if (it.state == StateData.State.SUCCESS) historyAdapter.setList(it.data)
        }
        downloadViewModel.downloadProgress.observe(this) {
            // The dialog's view is null until it is shown, so earlier progress values are dropped.
            if (downloadingDialog.view != null) downloadingDialog.setDisposeHint("$it%")
        }
        downloadViewModel.downloadResult.observe(this) { showDownloadResult(it) }
    }

    override fun onResume() {
        super.onResume()
        // Queries again on every return to the screen, so downloads made elsewhere show up.
        viewModel.queryVideoHistory(this)
    }

    private fun offerDownload(pos: Int) {
        // Set before the dialog opens, so it holds the tapped row even if the download is never
        // confirmed.
        position = pos
        val dialog = VideoDownloadHintDialog()
        // The record is read from the adapter now, when the dialog is built, not when the user
        // confirms.
        dialog.listener = HistoryDownloadHintListener(this, historyAdapter.getItem(pos))
        dialog.show(supportFragmentManager, "VideoDownloadHintDialog")
    }

    //下载中显示进度；失败可重试；成功刷新列表
    private fun showDownloadResult(stateData: StateData<Triple<String, String, String>>) {
        when (stateData.state) {
            StateData.State.LOADING -> if (!downloadingDialog.isAdded) {
                downloadingDialog.show(supportFragmentManager, "VideoDownloadingDialog")
            }
            StateData.State.ERROR -> {
                if (downloadingDialog.isAdded) downloadingDialog.dismiss()
                val failDialog = VideoDownloadingFailDialog()
                // The failure listener receives this activity, which gives it the stored position
                // and the download view model.
                failDialog.listener = HistoryDownloadFailListener(this)
                failDialog.show(supportFragmentManager, "VideoDownloadingFailDialog")
            }
            StateData.State.SUCCESS -> {
                if (downloadingDialog.isAdded) downloadingDialog.dismiss()
                ToastUtils.showShort("视频已保存到相册")
                // Reloads the history so the list reflects the finished download.
                viewModel.queryVideoHistory(this)
            }
        }
    }
}
