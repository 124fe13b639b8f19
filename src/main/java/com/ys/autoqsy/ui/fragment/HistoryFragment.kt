/*
 * Builds the history screen, a three-page ViewPager of child history fragments under a custom tab
 * view with action buttons above it. Click listeners, the tab callback and the loading observer
 * each receive this fragment and work through its binding and view model. Swiping to a page runs
 * TabPageListener, which highlights the matching tab and shows that page's action button. Tapping
 * a tab goes through HistoryTabCallback. The binding must be inflated before any of these run.
 */
package com.ys.autoqsy.ui.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewpager.widget.ViewPager
import app.ui.callback.HistoryTabSwitchClickListener as HistoryEditClickListener
import app.ui.callback.HistoryFollowClickListener
import app.ui.callback.HistoryTabClickListener as HistoryGroupEditClickListener
import app.ui.callback.HistoryLoadingObserver
import app.ui.callback.HistoryTabCallback
import com.ys.autoqsy.databinding.FragmentHistoryBinding
import com.ys.autoqsy.ui.adapter.ViewPagerAdapter
import com.ys.autoqsy.ui.fragment.history.FollowFragment
import com.ys.autoqsy.ui.fragment.history.VideoEditHistoryFragment
import com.ys.autoqsy.ui.fragment.history.VideoRemoveWatermarkFragment
import com.ys.autoqsy.viewmodel.HistoryViewModel

class HistoryFragment : Fragment() {
    /**
     * Scoped to this fragment, so every callback that is handed the fragment shares this one
     * instance.
     */
    val viewModel: HistoryViewModel by viewModels()

    /**
     * Set in onCreateView; the listener classes read it through the fragment, and reading it
     * before inflation throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentHistoryBinding

    companion object {
        /**
         * Index of the first page (VideoRemoveWatermarkFragment), which is paired with the remove
         * tab in onPageSelected.
         */
        const val DEFAULT_INDEX = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentHistoryBinding.inflate(inflater, container, false)
        binding.groupEdit.setOnClickListener(HistoryGroupEditClickListener(this))
        binding.btnEdit.setOnClickListener(HistoryEditClickListener(this))

        // Observes with the fragment itself as the lifecycle owner, so HistoryLoadingObserver gets
        // loadingState changes while the fragment is started.
        viewModel.loadingState.observe(this, HistoryLoadingObserver(this))
        binding.btnFollow.setOnClickListener(HistoryFollowClickListener(this))
        // The order is the page order: index 0 is remove watermark, 1 is follow and 2 is edit
        // history, and onPageSelected relies on it.
        val data = arrayListOf<Fragment>(
            VideoRemoveWatermarkFragment(), FollowFragment(),
            VideoEditHistoryFragment()
        )
        binding.viewPager.adapter = ViewPagerAdapter(data, childFragmentManager)
        // A limit of 3 with three pages keeps every child page loaded, so switching tabs does not
        // rebuild them.
        binding.viewPager.offscreenPageLimit = data.size
        binding.viewPager.addOnPageChangeListener(TabPageListener(this))
        binding.tabView.setOnViewListener(HistoryTabCallback(this))
        // Puts the tab view in its first-page state at start.
        binding.tabView.selectRemove()

        return binding.root
    }

    override fun onResume() {
        super.onResume()
    }

    class TabPageListener(private val fragment: HistoryFragment) :
        ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {}

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
        }

        /**
         * Page 0 delegates highlighting to tabView.selectRemove(), while pages 1 and 2 set the
         * indicators and text colours directly. Any other position leaves all three action views
         * hidden.
         */
        override fun onPageSelected(position: Int) {
            // Hides all three action views first, so each branch only shows its own. tvDelete
            // shows on pages 0 and 2 and btnFollow on page 1; btnEdit is the same view as tvDelete.
            fragment.binding.tvDelete.visibility = View.GONE
            fragment.binding.btnEdit.visibility = View.GONE
            fragment.binding.btnFollow.visibility = View.GONE
            when (position) {
                DEFAULT_INDEX -> {
                    fragment.binding.tabView.selectRemove()
                    fragment.binding.tvDelete.visibility = View.VISIBLE
                }
                1 -> {
                    // highlight the follow tab
                    val tabView = fragment.binding.tabView
                    // Exactly one indicator is VISIBLE. INVISIBLE rather than GONE keeps the tab
                    // widths fixed.
                    tabView.binding.indicatorRemove.visibility = View.INVISIBLE
                    tabView.binding.indicatorFollow.visibility = View.VISIBLE
                    tabView.binding.indicatorEdit.visibility = View.INVISIBLE
                    tabView.binding.tvRemove.setTextColor(Color.parseColor("#969696"))
                    tabView.binding.tvFollow.setTextColor(Color.parseColor("#FFFFFF"))
                    tabView.binding.tvEdit.setTextColor(Color.parseColor("#969696"))
                    fragment.binding.btnFollow.visibility = View.VISIBLE
                }
                2 -> {
                    // highlight the edit tab
                    val tabView = fragment.binding.tabView
                    tabView.binding.indicatorRemove.visibility = View.INVISIBLE
                    tabView.binding.indicatorFollow.visibility = View.INVISIBLE
                    tabView.binding.indicatorEdit.visibility = View.VISIBLE
                    tabView.binding.tvRemove.setTextColor(Color.parseColor("#969696"))
                    tabView.binding.tvFollow.setTextColor(Color.parseColor("#969696"))
                    tabView.binding.tvEdit.setTextColor(Color.parseColor("#FFFFFF"))
                    fragment.binding.tvDelete.visibility = View.VISIBLE
                }
            }
        }
    }
}
