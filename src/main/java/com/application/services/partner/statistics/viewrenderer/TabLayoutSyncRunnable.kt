/*
 * Runnable that, each time it runs, attaches a new TabLayoutMediator between the binding's
 * tabLayout and viewPager, with tab setup handed to ReportingCallback for the item and 1, exactly
 * as TabLayoutSetupRunnable does.
 */
package com.application.services.partner.statistics.viewrenderer

import com.application.services.partner.statistics.databinding.TabbedLayoutBinding
import com.application.services.partner.statistics.view.ReportingCallback
import com.google.android.material.tabs.TabLayoutMediator

class TabLayoutSyncRunnable(
    private val owner: TabsHeaderRenderer,
    private val binding: TabbedLayoutBinding,
    private val item: HeaderTabsRvData
) : Runnable {
    override fun run() {
       TabLayoutMediator(
            binding.tabLayout,
            binding.viewPager,
            ReportingCallback(item, 1)
        ).attach()
    }
}
