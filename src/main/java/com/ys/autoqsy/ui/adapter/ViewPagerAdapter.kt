/*
 * Serves a fixed list of fragments to a ViewPager by position, with the page count equal to the
 * list size; only the current page's fragment is resumed.
 */
package com.ys.autoqsy.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

/**
 * ViewPager适配器
 */
class ViewPagerAdapter(fragmentList: List<Fragment>, fm: FragmentManager)
    : FragmentStatePagerAdapter(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    val fragments = fragmentList

    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getCount(): Int = fragments.size
}
