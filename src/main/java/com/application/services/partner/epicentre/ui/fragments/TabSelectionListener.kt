/*
 * Reports each newly selected tab to the view model using the tab's String tag. A null tab, or a
 * tag that is not a String, goes through nullToEmpty before being sent.
 */
package com.application.services.partner.epicentre.ui.fragments

import com.application.services.partner.utils.nullToEmpty
import com.google.android.material.tabs.TabLayout

internal class TabSelectionListener(private val fragment: LeadListDetailsTabFragment) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab?) {
        val selectedTabId = (tab?.tag as? String).nullToEmpty()
        fragment.viewModel.updateTabSelectedState(selectedTabId)
    }

    /**
     * Unselect and reselect events are ignored, so tapping the current tab again sends nothing.
     */
    override fun onTabUnselected(tab: TabLayout.Tab?) = Unit
    override fun onTabReselected(tab: TabLayout.Tab?) = Unit
}
