/*
 * Maps bottom navigation items to view pager pages: hot video goes to page 0, mine to page 1 and
 * VIP to page 2. The pages switch without a scroll animation, and the listener returns true so the
 * tapped item shows as selected.
 */
package app.ui.listener2

import android.view.MenuItem
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ys.autoqsy.R
import com.ys.autoqsy.ui.activity.MainActivity

class MainNavigationListener(private val activity: MainActivity) :
    BottomNavigationView.OnNavigationItemSelectedListener {
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.nav_hot_video -> {
                activity.binding.viewPager.setCurrentItem(0, false)
                return true
            }

            R.id.nav_mine -> {
                activity.binding.viewPager.setCurrentItem(1, false)
                return true
            }

            R.id.nav_vip -> {
                activity.binding.viewPager.setCurrentItem(2, false)
                return true
            }
        }
        // Any other item ID returns false, so the navigation view does not mark that item as
        // selected.
        return false
    }
}
