/*
 * Switches the tab fragment's view pager to pageIndex, casting the fragment to
 * GrowthCentreFragment for id 0 and to LeadListTabFragment for any other id.
 */
package com.application.services.partner.epicentre.ui.fragments

import androidx.viewpager2.widget.ViewPager2
import com.application.services.partner.ui.fragments.TabsBaseFragment

/**
 * Selects [pageIndex] in the fragment's view pager; [id] 0 is GrowthCentreFragment,
 * otherwise LeadListTabFragment.
 */
class TabPageSelector(
    private val fragment: TabsBaseFragment,
    private val pageIndex: Int,
    private val id: Int
) : Runnable {
    override fun run() {
        // The fragment's real type must match id, or the cast throws ClassCastException.
        when (id) {
            0 -> {
                val growthCentreFragment = fragment as GrowthCentreFragment
                val binding = growthCentreFragment.binding
                // ViewPager2's one-argument setCurrentItem scrolls smoothly; a null binding or
                // viewPager skips the change.
                binding?.viewPager?.setCurrentItem(pageIndex)
            }

            else -> {
                val leadListTabFragment = fragment as LeadListTabFragment
                val binding = leadListTabFragment.binding
                binding?.viewPager?.setCurrentItem(pageIndex)
            }
        }
    }
}
