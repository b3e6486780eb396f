/*
 * A Runnable that does the same work as TabLayoutAttach in one expression: it links the binding's
 * tab layout to its view pager, with tabs configured through a CallbackDispatcher built from the
 * item.
 */
package com.application.services.partner.ads.viewrenderers

import com.application.services.partner.promos.databinding.TabsBinding
import com.google.android.material.tabs.TabLayoutMediator

class TabLayoutSetup(
    val renderer: TrendsTabsVR,
    val binding: TabsBinding,
    val item: TrendsTabRvData
) : Runnable {
    override fun run() {
        with(binding) {
            // As in TabLayoutAttach, the pager needs its adapter set before this runs.
            TabLayoutMediator(tabLayout, viewPager, CallbackDispatcher(item, 0)).attach()
        }
    }
}
