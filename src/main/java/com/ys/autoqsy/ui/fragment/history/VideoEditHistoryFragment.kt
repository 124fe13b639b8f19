/*
 * Shows edit history in a three-column grid, with an empty-state view and clear and confirm
 * buttons whose listeners are given this fragment. HistoryViewModel is taken from the parent
 * fragment, so its state is shared with the parent and with any fragment that asks the parent for
 * it. VideoOperationViewModel belongs to this fragment alone. Each onResume re-attaches the
 * observers on the error, refresh and edit-history states, then resets editHistoryState and
 * launches queryEditHistory. clearHistory hides the history layout, ends multi-select and posts
 * true to the shared emptyState.
 */
package com.ys.autoqsy.ui.fragment.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.ys.autoqsy.databinding.FragmentVideoEditHistoryBinding
import com.ys.autoqsy.ui.adapter.VideoEditHistoryAdapter
import com.ys.autoqsy.ui.view.EmptyDataView
import com.ys.autoqsy.viewmodel.HistoryViewModel
import com.ys.autoqsy.viewmodel.VideoOperationViewModel
import com.ys.autoqsy.viewmodel.queryEditHistory
import kotlinx.coroutines.launch

/**
 * 编辑记录页面
 */
class VideoEditHistoryFragment : Fragment() {
    /**
     * Set in onCreateView, so clearHistory must not be called before the view exists.
     */
    lateinit var binding: FragmentVideoEditHistoryBinding

    private val videoOperationViewModel: VideoOperationViewModel by viewModels()

    /**
     * requireParentFragment throws IllegalStateException if this fragment is hosted directly by an
     * activity. Being lazy, it is only resolved on first use.
     */
    val historyViewModel: HistoryViewModel by lazy {
        ViewModelProvider(requireParentFragment()).get(HistoryViewModel::class.java)
    }

    /**
     * 历史
     */
    val adapter by lazy { VideoEditHistoryAdapter() }

    val emptyDataView: EmptyDataView by lazy { EmptyDataView(requireContext()) }

    companion object {
        const val initialIndex = 0
    }

    fun clearHistory() {
        binding.historyLayout.visibility = View.GONE

        // The selection is cleared before notifyDataSetChanged, so every row is rebound against an
        // empty selection.
        adapter.also {
            it.multiSelect = false
            it.selectedItems.clear()
            it.notifyDataSetChanged()
        }

        // postValue can be called from any thread. Observers get the value later on the main
        // thread, and if several posts happen before delivery, only the last is kept.
        historyViewModel.emptyState.postValue(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentVideoEditHistoryBinding.inflate(inflater, container, false)

        // 布局管理器
        val layoutManager = GridLayoutManager(requireContext(), 3)
        // 绑定布局管理器
        binding.historyList.layoutManager = layoutManager
        // 适配器
        binding.historyList.adapter = adapter
        // 关闭动画
        (binding.historyList.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        // 无数据提示
        adapter.setEmptyView(emptyDataView)
        emptyDataView.showContent()

        // 列表项点击监听
        adapter.itemClickListener = VideoEditHistoryItemListener(this)

        binding.clearButton.setOnClickListener(VideoEditHistoryClearClickListener(this))
        binding.confirmButton.setOnClickListener(VideoEditHistoryConfirmClickListener(this))

        return binding.root
    }

    override fun onResume() {
        super.onResume()

        // These observers use the fragment as owner, not the view lifecycle. Each resume replaces
        // the ones the last resume added.
        historyViewModel.errorState.removeObservers(this)
        // removeObservers(this) drops every observer this fragment registered on errorState, not
        // only the one added last time.
        historyViewModel.errorState.observe(this, VideoEditHistoryListObserver(this))

        historyViewModel.refreshState.removeObservers(this)
        historyViewModel.refreshState.observe(this, VideoEditHistoryEntryObserver(this))

        videoOperationViewModel.also {
            it.editHistoryState.removeObservers(this)
            it.editHistoryState.observe(this, VideoOperationObserver(this))
            // Order here is: attach the new observer, reset, then launch the query.
            it.editHistoryState.reset()

            // The coroutine is tied to this fragment's own view model, so it is cancelled only
            // when that view model is cleared, not on pause.
            it.viewModelScope.launch { queryEditHistory(it) }
        }
    }
}
