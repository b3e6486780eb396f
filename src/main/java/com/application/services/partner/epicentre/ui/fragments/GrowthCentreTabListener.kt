/*
 * Keeps the view model's tab state in step with the tab picked in a TabLayout. The picked tab's
 * tag is matched against each tab's id, and the result is written back with compareAndSet.
 */
package com.application.services.partner.epicentre.ui.fragments

import com.application.services.partner.epicentre.network.model.GrowthCentreTabState
import com.application.services.partner.utils.nullToEmpty
import com.google.android.material.tabs.TabLayout

class GrowthCentreTabListener(
    private val fragment: GrowthCentreFragment
) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab?) {
        var state: GrowthCentreTabState
        // Only a String tag is used; a missing tab or a tag of any other type counts as null.
        val tabId = nullToEmpty(tab?.tag as? String)

        // Marks only the tab with the chosen id as selected; retries if the state changed meanwhile
        do {
            state = fragment.viewModel.tabStateFlow.value
            state.tabs?.forEach { it?.isSelected = it?.tabId == tabId }
        } while (!fragment.viewModel.tabStateFlow.compareAndSet(state, GrowthCentreTabState(state.tabs)))
    }

    /**
     * Nothing to do here, because the next onTabSelected call resets the flag on every tab.
     */
    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {

    }
}
