/*
 * Runs VideoRemoveWatermarkFragment's download history in two modes: edit mode, where rows are
 * selected and deleted, and re-download, where a row's video is fetched again. The adapter's
 * editMode flag and selectedItems set carry the selection. fragment.downloadEntry remembers the
 * row last offered for download so that the failure dialog can retry it. Both bar buttons end edit
 * mode the same way: resetAdapter, then posting true to historyViewModel.emptyState. The download
 * observers share one fragment.downloadingDialog instance and check isAdded before showing or
 * dismissing it.
 */
package com.ys.autoqsy.ui.fragment.history

import android.view.View
import androidx.lifecycle.Observer
import app.event.StateData
import app.model2.VideoHistory
import app.ui.dialog.callback.VideoDownloadHandler
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.ys.autoqsy.ui.dialog.VideoDownloadHintDialog
import com.ys.autoqsy.ui.dialog.VideoDownloadingFailDialog

// The listeners and observers VideoRemoveWatermarkFragment hands to its views and LiveData.

/**
 * Edit bar "取消": leaves edit mode here and tells HistoryFragment to show its edit button again.
 */
class WatermarkBackClickListener(private val fragment: VideoRemoveWatermarkFragment) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.resetAdapter()
        // postValue delivers later on the main thread, so observers of emptyState see it after
        // resetAdapter has already run.
        fragment.historyViewModel.emptyState.postValue(true)
    }
}

/**
 * Edit bar "删除": deletes the selected rows from video_history and from the list, then leaves
 * edit mode.
 */
class WatermarkButtonClickListener(private val fragment: VideoRemoveWatermarkFragment) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        val adapter = fragment.historyAdapter
        // A copy, so the list handed to the view model does not depend on selectedItems once edit
        // mode resets.
        val rows = ArrayList(adapter.selectedItems)
        if (rows.isNotEmpty()) {
            // The database delete is started before the rows leave the list. With no selection
            // neither happens, but edit mode still ends below.
            fragment.historyViewModel.deleteVideoParseHistory(fragment.requireContext(), rows)
            rows.forEach { adapter.remove(it) }
        }
        fragment.resetAdapter()
        fragment.historyViewModel.emptyState.postValue(true)
    }
}

/**
 * A row tap: in edit mode it selects or unselects the row; otherwise it offers the download of
 * the row's video again (VideoDownloadHintDialog, confirmed by VideoDownloadHandler).
 */
class WatermarkAdapterListener(private val fragment: VideoRemoveWatermarkFragment) :
    OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val historyAdapter = fragment.historyAdapter
        val entry = historyAdapter.getItem(position)
        if (historyAdapter.editMode) {
            // remove returns false for an unselected row, so this one call toggles the row's
            // selection.
            if (!historyAdapter.selectedItems.remove(entry)) {
                historyAdapter.selectedItems.add(entry)
            }
            historyAdapter.notifyItemChanged(position)
        } else {
            // Stored on the fragment so WatermarkErrorObserver can retry this same row after a
            // failed download.
            fragment.downloadEntry = entry
            val dialog = VideoDownloadHintDialog()
            // The listener is set before show(), so it is in place by the time the dialog's
            // buttons can be pressed.
            dialog.listener = VideoDownloadHandler(fragment, entry)
            dialog.show(fragment.childFragmentManager, "VideoDownloadHintDialog")
        }
    }
}

/**
 * HistoryFragment's edit button on this page (firstTabEditEvent): enters edit mode.
 */
class WatermarkStatusObserver(private val fragment: VideoRemoveWatermarkFragment) :
    Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        if (value) {
            fragment.binding.editLayout.visibility = View.VISIBLE
            fragment.historyAdapter.editMode = true
            fragment.historyAdapter.selectedItems.clear()
            fragment.historyAdapter.notifyDataSetChanged()
        }
    }
}

/**
 * HistoryFragment's edit bar on this page (firstTabActionEvent): deletes the selected rows, like
 * the page's own delete button.
 */
class WatermarkClearSuccessObserver(private val fragment: VideoRemoveWatermarkFragment) :
    Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        if (value) {
            // keepDeleteButton only fills the View argument; onClick does not read it.
            WatermarkButtonClickListener(fragment).onClick(fragment.binding.keepDeleteButton)
        }
    }
}

/**
 * The rows of video_history: shown on success; an empty list or an error shows the empty view.
 */
class WatermarkHistoryObserver(private val fragment: VideoRemoveWatermarkFragment) :
    Observer<StateData<List<VideoHistory>>> {
    override fun onChanged(value: StateData<List<VideoHistory>>) {
        when (value.state) {
            StateData.State.LOADING -> fragment.emptyDataView.showLoading()
            StateData.State.ERROR -> {
                // setList(null) leaves the adapter with an empty list, so a failed read shows no
                // old rows.
                fragment.historyAdapter.setList(null)
                fragment.emptyDataView.showEmpty()
            }
            StateData.State.SUCCESS -> {
                fragment.historyAdapter.setList(value.data)
                fragment.emptyDataView.showEmpty()
            }
        }
    }
}

/**
 * The download started from a row: the downloading dialog while it runs; on failure the retry
 * dialog (retry downloads the same row again); on success a toast and the list read again.
 */
class WatermarkErrorObserver(private val fragment: VideoRemoveWatermarkFragment) :
    Observer<StateData<Triple<String, String, String>>> {
    override fun onChanged(value: StateData<Triple<String, String, String>>) {
        val downloadingDialog = fragment.downloadingDialog
        when (value.state) {
            // LOADING can arrive more than once, and adding a DialogFragment that is already added
            // throws IllegalStateException. The isAdded check keeps it to a single show.
            StateData.State.LOADING -> if (!downloadingDialog.isAdded) {
                downloadingDialog.show(fragment.childFragmentManager, "VideoDownloadingDialog")
            }
            StateData.State.ERROR -> {
                if (downloadingDialog.isAdded) downloadingDialog.dismiss()
                val failDialog = VideoDownloadingFailDialog()
                val entry = fragment.downloadEntry
                // Without a remembered row the fail dialog still shows, but it has no retry
                // listener.
                if (entry != null) {
                    failDialog.listener = object : VideoDownloadingFailDialog.FailListener {
                        override fun onRetry() {
                            // A retry does exactly what confirming the hint dialog does, for the
                            // same row.
                            VideoDownloadHandler(fragment, entry).onConfirm()
                        }
                    }
                }
                failDialog.show(fragment.childFragmentManager, "VideoDownloadingFailDialog")
            }
            StateData.State.SUCCESS -> {
                if (downloadingDialog.isAdded) downloadingDialog.dismiss()
                ToastUtils.showShort("视频已保存到相册")
                // The history is queried again, and WatermarkHistoryObserver then replaces the
                // list with the fresh rows.
                fragment.historyViewModel.queryVideoHistory(fragment.requireContext())
            }
        }
    }
}

/**
 * Download progress in percent, written into the downloading dialog once its view exists.
 */
class WatermarkProgressObserver(private val fragment: VideoRemoveWatermarkFragment) :
    Observer<Int> {
    override fun onChanged(value: Int) {
        // Progress can arrive before the dialog's view is created or after it is destroyed. In
        // those cases view is null and the update is dropped.
        if (fragment.downloadingDialog.view != null) {
            // For example, a value of 42 is shown as the text 42%.
            fragment.downloadingDialog.setDisposeHint("$value%")
        }
    }
}
