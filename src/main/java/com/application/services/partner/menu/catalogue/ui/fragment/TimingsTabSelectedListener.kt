/*
 * On selection, marks only the chosen tab's custom view as selected, reloads filtered timings,
 * then stores the tab's tag as the default type.
 */
package com.application.services.partner.menu.catalogue.ui.fragment

import com.google.android.material.tabs.TabLayout
import com.zomato.sushilib.organisms.navigation.SushiTabLayout

class TimingsTabSelectedListener(
    private val tabLayout: TabLayout,
    private val timingsFragment: EditTimingsFragment
) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab?) {
        for (index in 0 until tabLayout.tabCount) {
            // A null tab leaves every tab deselected.
            tabLayout.getTabAt(index)?.customView?.isSelected = tab != null && index == tab.position
        }
        // The request still passes the previous defaultType, which is overwritten only afterwards;
        // a tab without a String tag sends an empty id.
        timingsFragment.viewModel?.getEditTimings(
            isFilter = true,
            timingsType = timingsFragment.defaultType,
            timingsId = tab?.tag as? String ?: "",
            secondaryInfo = timingsFragment.homeViewModel?.secondaryInfo
        )
        timingsFragment.defaultType = tab?.tag as? String
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {}

    override fun onTabReselected(tab: TabLayout.Tab?) {}
}
