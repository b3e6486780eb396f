/*
 * Observes the payout-cycle details resource and drives the fragment's UI. The progress bar shows
 * only while loading. Success fills the adapter, sets the toolbar title from the loaded report's
 * header data and refreshes the buttons, while an error shows a toast. The extension property at
 * the end supplies settlementsData from selectedFilter for the title lookup.
 */
package com.application.services.partner.soa.soa

import androidx.core.view.isVisible
import com.application.services.partner.data.Resource
import com.application.services.partner.data.Resource.Status2
import com.application.services.uikit.utils.showShortToast

class PayoutCycleStateObserver(private val fragment: PayoutCycleDetailsFragment) :
    (Resource<PayoutCycleDetailsResData?>?) -> Unit {

    override fun invoke(value: Resource<PayoutCycleDetailsResData?>?) {
        if (value == null) return
        // This runs on every non-null update, so the bar hides again once a success or an error
        // arrives.
        fragment.binding?.progressBar?.isVisible = value.status == Status2.LOADING
        when (value.status) {
            Status2.SUCCESS -> {
                fragment.adapter?.submitList(value.data)
                fragment.binding?.apply {
                    toolbar.title = fragment.viewModel?.settlementsData?.data?.payoutCycleDetailsData?.headerData?.title?.value
                    // The list stays hidden when the data is null or empty.
                    rvPayoutCycleDetails.isVisible = !value.data.isNullOrEmpty()
                }
                PayoutCycleDetailsFragment.updateButtons(fragment)
            }

            Status2.ERROR -> {
                fragment.context?.showShortToast(value.message)
            }

            else -> {}
        }

    }

}

/** The loaded report (the selected filter's response) under the name the observer reads. */
private val SoaViewModel.settlementsData
    get() = selectedFilter
