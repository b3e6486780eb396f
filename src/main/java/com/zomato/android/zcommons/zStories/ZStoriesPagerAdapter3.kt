/*
 * Pager adapter that takes its page count and per-page story data from a ZStoryDataProvider,
 * wrapping each story in a new ZStoriesParentFragment.
 */
package com.zomato.android.zcommons.zStories

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class ZStoriesPagerAdapter3(
    fm: FragmentManager,
    private val pagerAdapterCommunicator: ZStoryDataProvider,
) : FragmentStatePagerAdapter(fm) {

    override fun getCount() = pagerAdapterCommunicator.getStoryCount()

    override fun getItem(position: Int): Fragment {
        val fragment = ZStoriesParentFragment()
        val bundle = Bundle()
        // Stored in the fragment's arguments so the data survives FragmentStatePagerAdapter
        // recreating the page.
        bundle.putSerializable(
            "lockdown_piggy_back_data",
            pagerAdapterCommunicator.getStoryData(position)
        )
        fragment.arguments = bundle
        return fragment
    }

}
