/*
 * A FragmentStateAdapter that hands both the item count and fragment creation to the given
 * PagerFragmentProvider.
 */
package com.zomato.android.zcommons.zStories

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class ZStoriesPagerAdapter2(
    fm: FragmentManager,
    lifeCycle: Lifecycle,
    private val zStoriesPagerAdapterCommunicator: PagerFragmentProvider
) :
    FragmentStateAdapter(
        fm,
        lifeCycle
    ) {
    /**
     * pagerCount is read on every call, so changes to it only reach the pager through the
     * adapter's notify calls.
     */
    override fun getItemCount(): Int {
        return zStoriesPagerAdapterCommunicator.pagerCount
    }

    override fun createFragment(position: Int): Fragment {
        return zStoriesPagerAdapterCommunicator.getPageFragment(position)
    }
}
