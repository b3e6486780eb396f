/*
 * Applies each screen state to the fragment: it submits the list, mirrors loading into swipe
 * refresh, sets the toolbar title and subtitle, and passes any error message to a toast.
 */
package com.application.services.partner.epicentre.ui.fragments

import androidx.core.view.isVisible
import com.application.services.partner.R
import com.application.services.partner.epicentre.network.model.GrowthCentreGovCmDetailsScreenState
import com.application.services.uikit.utils.showToast
import kotlinx.coroutines.flow.FlowCollector

class GrowthCentreGovCmDetailsStateCollector(val fragment: GrowthCentreGovCmDetailsFragment) : FlowCollector<GrowthCentreGovCmDetailsScreenState> {
    override suspend fun emit(value: GrowthCentreGovCmDetailsScreenState) {
        with(fragment) {
            adapter.submitList(value.uiList)
            // With a null binding only the view updates are skipped, and the adapter still gets
            // the list.
            binding?.apply {
                swipeRefresh.isRefreshing = value.isLoading
                toolbar.apply {
                    title = value.pageTitle
                    subtitle = value.pageSubTitle
                    // The toolbar hides only when title and subtitle are both null or blank, so a
                    // blank title with a subtitle still shows it.
                    isVisible = !value.pageTitle.isNullOrBlank() || !value.pageSubTitle.isNullOrBlank()
                }
            }
            context?.let {
                showToast(R.color.sushi_merchant_grey_800, it, value.errorMessage?.getValue())
            }
        }
    }
}
