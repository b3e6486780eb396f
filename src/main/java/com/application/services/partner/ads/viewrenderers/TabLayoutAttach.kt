/*
 * A Runnable that links the binding's tab layout to its view pager, configuring each tab through a
 * CallbackDispatcher built from the trends tab item.
 */
package com.application.services.partner.ads.viewrenderers

import com.application.services.partner.promos.databinding.TabsBinding
import com.google.android.material.tabs.TabLayoutMediator

class TabLayoutAttach(
    val renderer: TrendsTabsVR,
    val binding: TabsBinding,
    val item: TrendsTabRvData
) : Runnable {

    override fun run() {
        with(binding) {
            val tabCallback = CallbackDispatcher(item, 0)
            val mediator = TabLayoutMediator(tabLayout, viewPager, tabCallback)
            // attach() throws IllegalStateException if the view pager has no adapter yet, so run
            // must come after the adapter is set.
            mediator.attach()
        }
    }

}
