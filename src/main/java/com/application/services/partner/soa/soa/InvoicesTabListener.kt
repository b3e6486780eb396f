package com.application.services.partner.soa.soa

import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.g_2

/**
 * On tab selection, clears the list and resets the view model job before observing that tab's
 * feed.
 */
class InvoicesTabListener(private val fragment: InvoicesFragment) : TabLayout.d_2 {

    override fun a(tab: TabLayout.Tab?) {
        when (tab?.e) {
            0 -> {
                fragment.adapter?.submitList(null)
                fragment.viewModel?.apply {
                    // The previous job is cancelled so results from the old tab cannot land in the
                    // new list.
                    job?.cancel()
                    job = g_2.a()
                }
                fragment.observeO2Invoice()
            }
            1 -> {
                fragment.adapter?.submitList(null)
                fragment.viewModel?.apply {
                    job?.cancel()
                    job = g_2.a()
                }
                fragment.observeRecoveryInvoice()
            }
            2 -> {
                fragment.adapter?.submitList(null)
                fragment.viewModel?.apply {
                    job?.cancel()
                    job = g_2.a()
                }
                fragment.observeInvoices()
            }
        }
    }

    /**
     * The other tab callbacks need no action.
     */
    override fun b(tab: TabLayout.Tab?) {}

    override fun c(tab: TabLayout.Tab?) {}
}
