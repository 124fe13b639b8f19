/*
 * Shows the authors the user follows in a vertical list, with an empty-state view inside the
 * adapter. onCreateView inflates the binding, wires the adapter, empty view and two listener
 * objects that are given this fragment. Each onResume then re-attaches the observer on
 * followedAuthors and starts queryVideoAuthor, so the list is queried again every time the page
 * returns to the foreground.
 */
package com.ys.autoqsy.ui.fragment.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.ys.autoqsy.databinding.FragmentFollowBinding
import com.ys.autoqsy.ui.adapter.FollowAdapter
import com.ys.autoqsy.ui.view.EmptyDataView
import com.ys.autoqsy.viewmodel.FollowViewModel
import com.ys.autoqsy.viewmodel.queryVideoAuthor
import kotlinx.coroutines.launch

/**
 * 我的关注页面
 */
class FollowFragment : Fragment() {

    /**
     * Assigned only in onCreateView, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentFollowBinding

    /**
     * Scoped to this fragment, so it is kept across configuration changes and shared by nothing
     * outside it.
     */
    val viewModel: FollowViewModel by viewModels()

    /**
     * 关注
     */
    val adapter by lazy { FollowAdapter() }

    /**
     * Lazy because requireContext throws before the fragment is attached; its first use is in
     * onCreateView.
     */
    private val emptyDataView: EmptyDataView by lazy { EmptyDataView(requireContext()) }

    companion object {
        const val initialIndex = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentFollowBinding.inflate(inflater, container, false)

        // 布局管理器
        val layoutManager = LinearLayoutManager(requireContext())
        // 绑定布局管理器
        binding.followList.layoutManager = layoutManager
        // 适配器
        binding.followList.adapter = adapter
        // 关闭动画
        (binding.followList.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        // 无数据提示
        adapter.setEmptyView(emptyDataView)
        emptyDataView.showContent()

        // 列表项点击监听
        adapter.itemClickListener = FollowItemClickListener(this)

        adapter.fragmentListener = FollowFragmentListener(this)

        return binding.root
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume and replaces the last resume's observer. Delivery is tied to the
        // view lifecycle, so it stops when the view is destroyed.
        viewModel.followedAuthors.removeObservers(viewLifecycleOwner)
        viewModel.followedAuthors.observe(viewLifecycleOwner, FollowLiveDataObserver(this))

        // Launched in the view model's scope, not the view's, so the query keeps running if the
        // fragment pauses and is cancelled only when the view model is cleared.
        viewModel.viewModelScope.launch { queryVideoAuthor(viewModel) }
    }
}
