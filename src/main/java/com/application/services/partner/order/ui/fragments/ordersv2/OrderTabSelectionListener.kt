/*
 * Forwards tab selections to the view model's setSelectedTab using each tab's tag, which
 * OrderTabsStateCollector sets to the tab id string. Selecting and reselecting both forward;
 * unselecting does nothing.
 */
package com.application.services.partner.order.ui.fragments.ordersv2

import androidx.lifecycle.viewModelScope
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class OrderTabSelectionListener(private val ordersFragment: OrdersFragmentV2) : TabLayout.OnTabSelectedListener {
    override fun onTabReselected(tab: TabLayout.Tab?) {
        val tabData = tab?.tag
        val tabId = tabData as? String
        with(ordersFragment) {
            // Each call launches its own coroutine on viewModelScope with the Default dispatcher,
            // so the update outlives the click; a tag that is not a String sends null.
            viewModel.viewModelScope.launch(Dispatchers.Default) { viewModel.setSelectedTab(tabId) }
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {

    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        val tabData = tab?.tag
        val tabId = tabData as? String
        with(ordersFragment) {
            viewModel.viewModelScope.launch(Dispatchers.Default) { viewModel.setSelectedTab(tabId) }
        }
    }
}
