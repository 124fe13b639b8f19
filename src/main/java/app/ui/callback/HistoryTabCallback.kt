/*
 * Maps each of HistoryTabView's three tab selections to the fragment's pager page with the same
 * position, so tab order must match page order.
 */
package app.ui.callback

import com.ys.autoqsy.ui.fragment.HistoryFragment
import com.ys.autoqsy.ui.view.HistoryTabView.HistoryTabListener

class HistoryTabCallback(private val fragment: HistoryFragment) : HistoryTabListener {
    override fun onFirstTabSelected() {
        // Index 0 is the first page; the second and third tabs select pages 1 and 2.
        fragment.binding.viewPager.currentItem = 0
    }

    override fun onSecondTabSelected() {
        fragment.binding.viewPager.currentItem = 1
    }

    override fun onThirdTabSelected() {
        fragment.binding.viewPager.currentItem = 2
    }
}
