/*
 * Draws each emitted screen state onto the fragment: it sets the adapter list, the refresh
 * spinner, the toolbar title and whether the toolbar shows, and passes the error text to a toast.
 */
package com.application.services.partner.epicentre.ui.fragments

import android.view.View
import com.application.services.partner.R
import com.application.services.partner.epicentre.network.model.GrowthCentreGovCmScreenState
import com.application.services.uikit.utils.showToast
import kotlinx.coroutines.flow.FlowCollector

class GrowthCentreGovCmStateCollector(private val fragment: GrowthCentreGovCmFragment) : FlowCollector<GrowthCentreGovCmScreenState> {
    override suspend fun emit(value: GrowthCentreGovCmScreenState) {
        // A non-empty filterList is shown in place of uiList; an empty filterList falls back to
        // uiList.
        fragment.adapter.submitList(value.filterList.takeIf { it.isNotEmpty() } ?: value.uiList)
        fragment.binding?.apply {
            swipeRefresh.isRefreshing = value.isLoading
            toolbar.title = value.pageTitle
            // A title that is null, empty or only whitespace (e.g. " ") hides the toolbar.
            toolbar.visibility = if (value.pageTitle.isNullOrBlank()) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }
        // Runs on every emission, even when errorMessage is null, and is skipped only when the
        // fragment has no context.
        fragment.context?.let { showToast(R.color.sushi_merchant_grey_800, it, value.errorMessage?.getValue()) }
    }
}
