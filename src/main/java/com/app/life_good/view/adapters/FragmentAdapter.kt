/*
 * Pages through a given list of fragments, with fixed tab titles by position.
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps only the visible page resumed.
 */
package com.app.life_good.view.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class FragmentAdapter(
    fragmentManager: FragmentManager,
    var list: ArrayList<Fragment>
) : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int): Fragment = list[position]

    override fun getCount(): Int = list.size

    override fun getPageTitle(position: Int): CharSequence {
        // Every position from 2 up gets "History".
        return when (position) {
            0 -> "Points"
            1 -> "Overview"
            else -> "History"
        }
    }

}
