/*
 * Runs one listing fetch for the view model, clearing the loading flag afterwards, then publishes
 * either the error or the toolbar plus either an empty state or a curated widget list.
 */
package com.elsavo.app.v2.orderscheduling.itemlisting

import com.elsavo.app.v2.base.curateWidgets
import androidx.lifecycle.MutableLiveData
import com.elsavo.app.v2.utilities.extractWidgetConfigs

class ResumeListingLoader(private val viewModel: ScheduledItemsListingViewModel) {

    suspend fun load() {
        viewModel.loading.setValue(true)
        val result = viewModel.repository.fetchListing(
            postbackParams = viewModel.interactor.postbackParams
        )
        // Loading is cleared before the result is checked, so it resets on both success and
        // failure.
        viewModel.loading.setValue(false)

        if (result.first == null) {
            (viewModel.error as MutableLiveData<Any?>).setValue(result.second)
        } else {
            viewModel.toolbarData.setValue(result.first?.toolbar)

            // An empty state takes precedence over sections: the widget list is set empty and
            // sections are never curated.
            result.first?.listingEmptyState?.let {
                viewModel.widgetConfigs.setValue(arrayListOf())
                viewModel.emptyState.setValue(it)
                return
            }
            // Clearing the empty state here stops a previous empty result from lingering beside
            // freshly loaded widgets.
            viewModel.emptyState.setValue(null)
            viewModel.widgetConfigs.setValue(viewModel.interactor.curateWidgets(
                result.first?.sections,
                "SCHEDULED_ITEMS_LISTING_PAGE",
                viewModel
            ).extractWidgetConfigs())
        }
    }
}
