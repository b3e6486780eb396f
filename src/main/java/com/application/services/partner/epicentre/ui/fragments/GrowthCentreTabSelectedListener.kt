/*
 * When a tab is selected, marks the view model tab whose tabId equals the Tab's String tag as
 * selected and clears the flag on all other tabs.
 */
package com.application.services.partner.epicentre.ui.fragments

import com.application.services.partner.epicentre.network.model.GrowthCentreTabState
import com.application.services.partner.utils.ListUtils2
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.flow.update

class GrowthCentreTabSelectedListener(private val fragment: GrowthCentreDetailsFragment) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab?) {
        // A missing tag, or one that is not a String, goes through nullToEmpty before the tabId
        // comparison.
        val selectedTab = ListUtils2.nullToEmpty(tab?.tag as? String)
        fragment.viewModel.tabState.update {
            it.tabs?.forEach {
                it?.isSelected = (it?.tabId == selectedTab)
            }
            // The tabs are changed in place, and a new GrowthCentreTabState that holds the same
            // list is returned from update.
            GrowthCentreTabState(tabs = it.tabs)
        }
    }

    /**
     * Unselect and reselect need no work because onTabSelected already rewrites every tab's flag.
     */
    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }
}
