/*
 * Shows the video history as a vertical list with an empty-state placeholder, and passes
 * back-button, delete-button and list-item events to listener objects that receive this fragment.
 * The history ViewModel comes from the parent fragment, so this fragment must be nested and shares
 * that state with its parent; the download ViewModel belongs to this fragment alone. Every resume
 * re-registers the delete, clear, history, download-result and download-progress observers and
 * then asks for the history. Every pause leaves edit mode.
 */
package com.ys.autoqsy.ui.fragment.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import app.model2.VideoHistory
import com.ys.autoqsy.databinding.FragmentVideoRemoveWatermarkBinding
import com.ys.autoqsy.ui.adapter.HistoryAdapter
import com.ys.autoqsy.ui.dialog.VideoDownloadingDialog
import com.ys.autoqsy.ui.view.EmptyDataView
import com.ys.autoqsy.viewmodel.HistoryViewModel
import com.ys.autoqsy.viewmodel.VideoRemoveWatermarkViewModel

class VideoRemoveWatermarkFragment : Fragment() {
    lateinit var binding: FragmentVideoRemoveWatermarkBinding

    /**
     * requireParentFragment throws if there is no parent fragment; the lazy delegate defers that
     * check until the first read in onResume.
     */
    val historyViewModel by lazy { ViewModelProvider(requireParentFragment()).get(HistoryViewModel::class.java) }

    val watermarkViewModel by viewModels<VideoRemoveWatermarkViewModel>()

    val downloadingDialog by lazy { VideoDownloadingDialog() }

    val historyAdapter by lazy { HistoryAdapter() }

    /**
     * Built on first use with requireContext, which throws unless the fragment is attached;
     * onCreateView is the first reader.
     */
    val emptyDataView by lazy { EmptyDataView(requireContext()) }

    /**
     * The row whose download was offered last; a failed download is retried with it.
     */
    var downloadEntry: VideoHistory? = null

    companion object {
        private const val DEFAULT_INDEX = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentVideoRemoveWatermarkBinding.inflate(inflater, container, false)
        binding.backButton.setOnClickListener(WatermarkBackClickListener(this@VideoRemoveWatermarkFragment))
        binding.keepDeleteButton.setOnClickListener(WatermarkButtonClickListener(this@VideoRemoveWatermarkFragment))
        binding.historyList.setLayoutManager(LinearLayoutManager(requireContext()))
        binding.historyList.setAdapter(historyAdapter)
        (binding.historyList.getItemAnimator() as SimpleItemAnimator).supportsChangeAnimations = false
        historyAdapter.setEmptyView(emptyDataView)
        // The placeholder shows the empty state until the history observer delivers rows.
        emptyDataView.showEmpty()
        historyAdapter.onItemListener = WatermarkAdapterListener(this@VideoRemoveWatermarkFragment)
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        resetAdapter()
    }

    override fun onResume() {
        super.onResume()
        // Each resume replaces the observers the last resume added.
        historyViewModel.deleteSuccess.removeObservers(this@VideoRemoveWatermarkFragment)
        historyViewModel.deleteSuccess.observe(
            this@VideoRemoveWatermarkFragment, WatermarkStatusObserver(
                this@VideoRemoveWatermarkFragment
            )
        )
        historyViewModel.clearSuccess.removeObservers(this@VideoRemoveWatermarkFragment)
        historyViewModel.clearSuccess.observe(
            this@VideoRemoveWatermarkFragment, WatermarkClearSuccessObserver(
                this@VideoRemoveWatermarkFragment
            )
        )
        // removeObservers drops only the observers of the given owner, so it must name the same
        // owner as the matching observe call: the view lifecycle here, the fragment itself for the
        // other four.
        historyViewModel.videoHistory.removeObservers(viewLifecycleOwner)
        historyViewModel.videoHistory.observe(
            viewLifecycleOwner, WatermarkHistoryObserver(
                this@VideoRemoveWatermarkFragment
            )
        )
        watermarkViewModel.downloadResult.removeObservers(this@VideoRemoveWatermarkFragment)
        watermarkViewModel.downloadResult.observe(
            this@VideoRemoveWatermarkFragment,
            WatermarkErrorObserver(this@VideoRemoveWatermarkFragment))
        watermarkViewModel.downloadProgress.removeObservers(this@VideoRemoveWatermarkFragment)
        watermarkViewModel.downloadProgress.observe(
            this@VideoRemoveWatermarkFragment, WatermarkProgressObserver(
               this@VideoRemoveWatermarkFragment
            )
        )
        // The query runs after all observers are in place, so its result reaches the newly added
        // history observer.
        historyViewModel.queryVideoHistory(requireContext())
    }

    /**
     * Reads binding, so it must not run before onCreateView. It hides the edit bar, clears the
     * selection and redraws every row, so a selection never survives a pause.
     */
    fun resetAdapter() {
        binding.editLayout.setVisibility(View.GONE)
        historyAdapter.editMode = false
        historyAdapter.selectedItems.clear()
        historyAdapter.notifyDataSetChanged()
    }
}
