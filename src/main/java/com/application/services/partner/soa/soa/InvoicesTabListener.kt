/*
 * Switches the invoices list when a tab is chosen. For tabs 0, 1 and 2 it clears the adapter,
 * cancels the view model's job and replaces it with a fresh Job, then starts the observation for
 * that tab. Reselecting or leaving a tab does nothing.
 */
package com.application.services.partner.soa.soa

import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.Job

class InvoicesTabListener(private val fragment: InvoicesFragment) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // A null tab or any other position leaves the list and the job untouched.
        when (tab?.position) {
            0 -> {
                fragment.adapter?.submitList(null)
                fragment.viewModel?.apply {
                    job?.cancel()
                    job = Job()
                }
                fragment.observeO2Invoice()
            }
            1 -> {
                fragment.adapter?.submitList(null)
                fragment.viewModel?.apply {
                    job?.cancel()
                    job = Job()
                }
                fragment.observeRecoveryInvoice()
            }
            2 -> {
                fragment.adapter?.submitList(null)
                fragment.viewModel?.apply {
                    job?.cancel()
                    job = Job()
                }
                fragment.observeInvoices()
            }
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {}

    override fun onTabReselected(tab: TabLayout.Tab?) {}
}
