/*
 * Fetches filter capsules for the selected subcategory's filter query, or else the category's,
 * then replaces the view model's capsule configs and emits them as widgets; a fetch error is
 * emitted on errorEvent instead.
 */
package com.elsavo.app.v2.listing

import com.elsavo.app.v2.beans.FilterCapsulePOJO
import com.elsavo.app.v2.utilities.extractWidgetConfigs
import com.elsavo.app.v2.utilities.nullIfBlank
import com.elsavo.app.v2.widgets.hpfiltercapsule.HPFilterCapsuleWidgetConfig

internal suspend fun updateFiltersCoroutine(viewModel: HPListingVM<HPListingRepository, HPListingInteractor>) {

    // Blank queries count as missing; with no usable query at either level the function returns
    // without fetching.
    val filterQuery = viewModel.selectedSubCategory?.filterQuery.nullIfBlank()
        ?: viewModel.selectedCategory?.filterQuery.nullIfBlank() ?: return

    val response = viewModel.repository.fetchFilterCapsules(
        filterQueryPath = filterQuery,
        params = viewModel.interactor.queryParams,
        headers = viewModel.interactor.bodyParams
    )

    // On error, the existing capsule configs and invalidState stay unchanged.
    if (response.error != null) {
        viewModel.errorEvent.setValue(response.error)
        return
    }

    val pojo: FilterCapsulePOJO? = response.body
    val filters = pojo?.response?.filters

    // A null body or response sets invalidState to null.
    viewModel.invalidState = pojo?.response?.noSearchResultFound

    val widgetConfigs = buildList {
        filters?.forEachIndexed { index, capsule ->
            add(HPFilterCapsuleWidgetConfig(capsule).apply {
                this.viewModel = viewModel
                title = "LISTINGPAGE"
                impressionData = capsule.impressionTrackingData?.toImpressionData()
                span = index
            })
        }
    }

    // Clearing first drops capsules from an earlier fetch, so an empty response empties the list.
    viewModel.filterCapsuleConfigs.clear()
    viewModel.filterCapsuleConfigs.addAll(widgetConfigs)

    val widgetList = viewModel.filterCapsuleConfigs.extractWidgetConfigs()
    viewModel.widgetsEvent.setValue(widgetList)

    // The page number resets to 0 only when at least one capsule was received.
    if (viewModel.filterCapsuleConfigs.size > 0) {
        viewModel.pageNumberEvent.setValue(0)
    }
}
