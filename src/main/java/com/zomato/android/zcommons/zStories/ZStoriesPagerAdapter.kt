/*
 * Gives ViewPager2 one ZStoriesParentFragment per story group from a ZStoryDataProvider, and
 * passes each group to its fragment serialized under "vibes_list".
 */
package com.zomato.android.zcommons.zStories

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.zomato.android.zcommons.zStories.data.ZStoriesNetworkData
import com.zomato.android.zcommons.zStories.data.ZStoryType4Data
import com.zomato.commons.helpers.ListUtils2

class ZStoriesPagerAdapter(fm: FragmentActivity, pagerAdapterCommunicator: ZStoryDataProvider) :
    FragmentStateAdapter(fm) {

    private val pagerCommunicator = pagerAdapterCommunicator
    override fun getItemCount(): Int {
        return pagerCommunicator.getStoryCount()
    }

    override fun getItemId(position: Int): Long {
        val storyTypeData = pagerCommunicator.getStoryTypeData(position)
        // Only the group's first entry is used for the id.
        val activeStory: ZStoriesNetworkData? = storyTypeData.vibesList?.let { ListUtils2.getOrNull(0, it) }
        val data = activeStory?.storyPageData as? ZStoryType4Data
        // A stable id comes from that entry's id when it is ZStoryType4Data; otherwise the
        // position is used, so a group with no entries at position 3 gets id 3.
        return data?.id?.hashCode()?.toLong() ?: position.toLong()
    }

    override fun containsItem(itemId: Long): Boolean {
        // Checks every position in turn, so the cost grows with the item count.
        return (0 until itemCount).any { getItemId(it) == itemId }
    }

    override fun createFragment(position: Int): Fragment {
        val fragment = ZStoriesParentFragment()
        fragment.arguments = Bundle().also {
            it.putSerializable(
                "vibes_list",
                pagerCommunicator.getStoryTypeData(position)
            )
        }
        return fragment
    }

}
