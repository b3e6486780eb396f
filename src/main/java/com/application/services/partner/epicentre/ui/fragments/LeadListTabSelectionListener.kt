/*
 * Tab layout listener that, on selection, takes the chosen tab's String tag as a tab id and
 * rewrites the view model's tab state so that only the matching tab is marked selected. Unselect
 * and reselect events are ignored.
 */
package com.application.services.partner.epicentre.ui.fragments

import com.application.services.partner.epicentre.network.model.LeadListTabState
import com.application.services.partner.utils.nullToEmpty
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.flow.update

class LeadListTabSelectionListener(val fragment: LeadListTabFragment) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab?) {
        with(fragment.viewModel) {
            (tab?.tag as? String).nullToEmpty().let { selectedTabId ->
                // Mark only the tab whose id matches the chosen tab's tag as selected
                tabState.update { state ->
                    val tabs = state.tabs
                    tabs?.forEach { data ->
                        if (data != null) {
                            // Every other tab is cleared, and a tab without a String tag yields
                            // the fallback id from nullToEmpty instead.
                            data.isSelected = data.tabId == selectedTabId
                        }
                    }
                    // update may rerun this lambda when the state changes concurrently, so the
                    // in-place mutation can run more than once.
                    LeadListTabState(tabs)
                }
            }
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {}

    override fun onTabReselected(tab: TabLayout.Tab?) {}
}
