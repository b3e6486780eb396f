package com.application.services.partner.utils

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * Names each tab of a TabLayout bound to a ViewPager2 by its position in titles; a position past the
 * list gets no text.
 */
class TabConfigurator(private val titles: List<String>) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.text = titles.getOrNull(position)
    }
}
