/*
 * Reacts to tab changes on the complaint tips screen. Selecting or reselecting a tab sets the
 * fragment's isScrolling flag and highlights the section named by the tab's tag. Only a fresh
 * selection is tracked in analytics.
 */
package com.application.services.partner.order.ui.fragments.customerissues

import com.application.services.partner.analytics.AnalyticsEvent
import com.google.android.material.tabs.TabLayout

class ComplaintsTipsTabListener(private val fragment: ComplaintsTipsFragment) : TabLayout.OnTabSelectedListener {
    
    override fun onTabReselected(tab: TabLayout.Tab?) {
        fragment.isScrolling = true
        // If the tag is missing or not a String, the placeholder "-1" is passed instead.
        ComplaintsTipsFragment.highlightTabForTitle(fragment, tab?.tag as? String ?: "-1")
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {}

    override fun onTabSelected(tab: TabLayout.Tab?) {
        fragment.isScrolling = true
        ComplaintsTipsFragment.highlightTabForTitle(fragment, tab?.tag as? String ?: "-1")
        
        // The raw tag is sent as given, so it is null when the tag is not a String.
        val event =
            AnalyticsEvent(
                "ci_issue_tips_selection_tap",
                "ci_tips_list_screen",
                fragment.viewModel.resId,
                tab?.tag as? String)
        event.track()
    }
}
