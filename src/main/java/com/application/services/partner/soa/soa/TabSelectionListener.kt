/*
 * Switches the taxes screen's content when a tab is selected. Tab 0 observes the view model's main
 * data and tab 1 observes taxes.
 */
package com.application.services.partner.soa.soa

import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.Job

class TabSelectionListener(private val fragment: TaxesFragment) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab?) {
        val pos = tab?.position
        when {
            pos == 0 -> {
                // Before a new observation starts, the list is cleared and the view model's job is
                // cancelled and replaced with a fresh one.
                fragment.adapter?.submitList(null)
                fragment.viewModel?.job?.cancel()
                fragment.viewModel?.job = Job()
                fragment.observeViewModel()
                return
            }
            else -> {
                // A null tab or any position above 1 does nothing.
                if (pos != 1) return
                fragment.adapter?.submitList(null)
                fragment.viewModel?.job?.cancel()
                fragment.viewModel?.job = Job()
                TaxesFragment.observeTaxes(fragment)
                return
            }
        }
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }
}
