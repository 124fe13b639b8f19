/*
 * Hosts three fragments in a view pager and switches between them with the bottom navigation. The
 * selection handling is left to MainNavigationListener, which receives this activity. The
 * fragments are created fresh in onCreate and passed, together with the activity's fragment
 * manager, to ViewPagerAdapter.
 */
package com.ys.autoqsy.ui.activity

import android.os.Bundle
import app.ui.listener2.MainNavigationListener
import com.ys.autoqsy.base.BaseActivity
import com.ys.autoqsy.databinding.ActivityMainBinding
import com.ys.autoqsy.ui.adapter.ViewPagerAdapter
import com.ys.autoqsy.ui.fragment.HistoryFragment
import com.ys.autoqsy.ui.fragment.HomePageFragment
import com.ys.autoqsy.ui.fragment.MineFragment

/**
 * 首页：首页、历史、我的三个页面，由底部导航切换
 */
class MainActivity : BaseActivity() {

    lateinit var binding: ActivityMainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Page order follows MainNavigationListener: 0 home, 1 history, 2 mine.
        val fragments = listOf(HomePageFragment(), HistoryFragment(), MineFragment())
        // The list's order gives each fragment its page index in the pager.
        binding.viewPager.adapter = ViewPagerAdapter(fragments, supportFragmentManager)
        binding.bottomNavigation.setOnNavigationItemSelectedListener(MainNavigationListener(this))
    }
}
