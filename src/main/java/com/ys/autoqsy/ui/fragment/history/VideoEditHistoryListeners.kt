/*
 * Runs VideoEditHistoryFragment's grid of edited videos in two modes, both held on the adapter:
 * multiSelect with its selectedItems set, and plain viewing. HistoryFragment's edit events and the
 * page's own bar buttons switch the mode. The item listener either toggles a cell's selection or
 * opens the video in a player. Every delete goes through VideoEditHistoryConfirmClickListener,
 * including the one triggered from HistoryFragment. That listener removes the cells from the grid
 * first, then ends multi-select mode, and only then starts the database job.
 */
package com.ys.autoqsy.ui.fragment.history

import android.content.Intent
import android.view.View
import androidx.core.content.FileProvider
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.event.StateData
import app.model.VideoEditHistory
import app.task.DeleteVideoEditHistoryJob
import com.blankj.utilcode.util.ActivityUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import kotlinx.coroutines.launch
import java.io.File

// The listeners and observers VideoEditHistoryFragment hands to its views and LiveData.

/**
 * A cell tap: in multi-select mode it selects or unselects the cell; otherwise it opens the edited
 * video in a player app.
 */
class VideoEditHistoryItemListener(private val fragment: VideoEditHistoryFragment) :
    OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val historyAdapter = fragment.adapter
        val entry = historyAdapter.getItem(position)
        if (historyAdapter.multiSelect) {
            // remove returns false when the entry was not selected, so this single call unselects
            // a selected entry and otherwise adds it. The result is a toggle.
            if (!historyAdapter.selectedItems.remove(entry)) {
                historyAdapter.selectedItems.add(entry)
            }
            // Only this cell is rebound, so only its selection mark redraws.
            historyAdapter.notifyItemChanged(position)
        } else {
            val context = fragment.requireContext()
            // FileProvider turns the file path into a content URI under the given authority.
            // getUriForFile throws IllegalArgumentException if the authority does not match a
            // declared provider, or if the file is outside the provider's configured paths.
            val uri = FileProvider.getUriForFile(context, "com.ys.autoqsy.fileprovider", File(entry.videoPath))
            val intent = Intent(Intent.ACTION_VIEW)
                .setDataAndType(uri, "video/*")
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            ActivityUtils.startActivity(intent)
        }
    }
}

/**
 * Multi-select bar "取消": leaves multi-select mode.
 */
class VideoEditHistoryClearClickListener(private val fragment: VideoEditHistoryFragment) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.clearHistory()
    }
}

/**
 * Multi-select bar "删除": the selected cells leave the grid and DeleteVideoEditHistoryJob
 * deletes their rows from video_edit_history; then multi-select mode ends.
 */
class VideoEditHistoryConfirmClickListener(private val fragment: VideoEditHistoryFragment) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        // A separate copy of the selection, so the rows handed to the job stay the same when
        // selectedItems is cleared as multi-select mode ends.
        val rows = ArrayList<VideoEditHistory>(fragment.adapter.selectedItems)
        // remove finds each row by equality in the adapter's data, so earlier removals shifting
        // positions do not matter.
        rows.forEach { fragment.adapter.remove(it) }
        fragment.clearHistory()
        // With nothing selected no job is launched. The job runs in the fragment's lifecycleScope,
        // so it is cancelled if the fragment's lifecycle ends first.
        if (rows.isNotEmpty()) {
            fragment.lifecycleScope.launch { DeleteVideoEditHistoryJob(rows).run() }
        }
    }
}

/**
 * HistoryFragment's edit bar on this page (thirdTabActionEvent): deletes the selected cells, like
 * the page's own delete button.
 */
class VideoEditHistoryListObserver(private val fragment: VideoEditHistoryFragment) :
    Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        if (value) {
            // The confirm button is passed only to fill the View argument; onClick never reads it.
            VideoEditHistoryConfirmClickListener(fragment).onClick(fragment.binding.confirmButton)
        }
    }
}

/**
 * HistoryFragment's edit button on this page (thirdTabEditEvent): enters multi-select mode.
 */
class VideoEditHistoryEntryObserver(private val fragment: VideoEditHistoryFragment) :
    Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        if (value) {
            fragment.binding.historyLayout.visibility = View.VISIBLE
            fragment.adapter.multiSelect = true
            // Selection starts empty every time the mode is entered, and notifyDataSetChanged
            // rebinds every cell so they all show their select state.
            fragment.adapter.selectedItems.clear()
            fragment.adapter.notifyDataSetChanged()
        }
    }
}

/**
 * The rows of video_edit_history (rows whose file is gone already dropped by the query): shown on
 * success; an empty list shows the empty view.
 */
class VideoOperationObserver(private val fragment: VideoEditHistoryFragment) :
    Observer<StateData<List<VideoEditHistory>>> {
    override fun onChanged(value: StateData<List<VideoEditHistory>>) {
        if (value.state == StateData.State.SUCCESS) {
            fragment.adapter.setList(value.data)
            fragment.emptyDataView.showEmpty()
        }
    }
}
