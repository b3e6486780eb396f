/*
 * Handles taps on the budget tabs. It marks only the chosen tab's custom view as selected and
 * stores the tab's String tag as the view model's selected tab. It then launches two coroutines in
 * the view model scope: one for the tab's budget and one that refreshes the bottom bar list. Tab
 * analytics are sent only once the fragment's hasPendingChanges flag is already true.
 */
package com.application.services.partner.ads.view

import androidx.lifecycle.viewModelScope
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.ads.viewmodels.BudgetTabCoroutine
import com.application.services.partner.ads.viewmodels.RefreshBottomBarListCoroutine
import com.application.services.partner.utils.PartnerSettings
import com.google.android.material.tabs.TabLayout
import com.zomato.sushilib.organisms.navigation.SushiTabLayout
import kotlinx.coroutines.launch

class BudgetTabListener(val tabLayout: SushiTabLayout, val budgetFragment: AdsCreateBudgetFragment): TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tabAdsCampaignDetails: TabLayout.Tab?) {
      // Every tab is visited so the previously selected view is cleared. With three tabs and
      // position 1 chosen, only tab 1 ends with isSelected true; a null tab leaves all of them
      // false.
      for (i in 0 until tabLayout.tabCount) {
        val tabView = tabLayout.getTabAt(i)
        tabView?.customView?.isSelected = (i == tabAdsCampaignDetails?.position)
      }

      // A tab without a String tag stops here, with no launches, no analytics and no change to
      // hasPendingChanges.
      val tabId = tabAdsCampaignDetails?.tag as? String
      if (tabId != null) {
        budgetFragment.viewModel?.selectedTab = tabId
        val selectedTabId = budgetFragment.viewModel?.selectedTab
        // This stays null when the fragment has no view model, so nothing is launched.
        if (selectedTabId != null) {
          budgetFragment.viewModel?.apply {
            // The two jobs are launched independently, so neither waits for the other, and both
            // are cancelled with the view model rather than the fragment.
            viewModelScope.launch(block = BudgetTabCoroutine(this, selectedTabId))
            viewModelScope.launch(block = RefreshBottomBarListCoroutine(this, selectedTabId))
          }
        }

        // The first selection comes from setup, so only later taps are tracked.
        if (budgetFragment.hasPendingChanges) {
          AnalyticsEvent("ad_campaign_budget_tab_tap", "ad_campaign_create_budget_page", PartnerSettings.resId,
              PartnerSettings.userId, tabId)
              .send()
        } else {
          budgetFragment.hasPendingChanges = true
        }
      }
    }
    override fun onTabUnselected(tabAdsCampaignDetails: TabLayout.Tab?) {}
    /**
     * Reselecting the current tab neither reloads nor logs anything.
     */
    override fun onTabReselected(tabAdsCampaignDetails: TabLayout.Tab?) {}
}
