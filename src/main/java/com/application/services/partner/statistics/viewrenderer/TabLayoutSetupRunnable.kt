/*
 * Runnable that links a TabbedLayoutBinding's tab layout to its view pager by attaching a
 * TabLayoutMediator whose tab setup comes from ReportingCallback, built with the item and 1.
 */
package com.application.services.partner.statistics.viewrenderer

import com.application.services.partner.statistics.databinding.TabbedLayoutBinding
import com.application.services.partner.statistics.view.ReportingCallback
import com.google.android.material.tabs.TabLayoutMediator

class TabLayoutSetupRunnable(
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
