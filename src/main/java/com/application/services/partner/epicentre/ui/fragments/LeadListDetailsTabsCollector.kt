package com.application.services.partner.epicentre.ui.fragments

import android.view.View
import com.application.services.partner.epicentre.network.model.LeadListTabState
import com.application.services.partner.epicentre.viewpager.adapter.LeadListDetailsPagerAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.application.services.partner.utils.nullToEmpty
import kotlinx.coroutines.flow.FlowCollector

class LeadListDetailsTabsCollector(val fragment: LeadListDetailsTabFragment) : FlowCollector<LeadListTabState> {
    override suspend fun emit(value: LeadListTabState) {
        value.tabs?.filterNotNull()?.let { tabs ->
            val selectedPosition = tabs.indexOfFirst { it?.isSelected == true }
            // Rebuild the pager only when the shown tab is not the selected one
            if (fragment.binding?.tabLayout?.selectedTabPosition != selectedPosition) {
                // Null tabs are dropped before indexing, so the params map keys, ids and pager
                // positions all follow the same filtered order.
                val count = tabs.filterNotNull().size
                val map = mutableMapOf<Int, String>()
                tabs.forEachIndexed { i, t -> map[i] = t?.getParams.nullToEmpty() }
                val pagerAdapter = LeadListDetailsPagerAdapter(
                    fragment,
                    count,
                    getParamsMap = map,
                    tabIds = tabs.filterNotNull().map { it.tabId }
                )
                fragment.binding?.apply {
                    viewPager.adapter = pagerAdapter
                    // Selection is posted so it runs after the new adapter is laid out; if no tab
                    // is selected, selectedPosition is -1 and getTabAt returns null, so nothing is
                    // selected.
                    viewPager.post { fragment.binding?.tabLayout?.getTabAt(selectedPosition)?.select() }
                    fragment.pageCallback?.detach()
                    // The tab title is looked up by position in the filtered tab list.
                    fragment.pageCallback = TabLayoutMediator(tabLayout, viewPager) { tab, position ->
                        tab.text = tabs.getOrNull(position)?.title?.text
                    }
                    fragment.pageCallback?.attach()
                    // With zero or one tab the tab bar is hidden.
                    tabLayoutGrp.visibility = if (count <= 1) View.GONE else View.VISIBLE
                }
            }
        }
    }
}
