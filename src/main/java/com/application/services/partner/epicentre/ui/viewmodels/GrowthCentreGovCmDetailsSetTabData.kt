/*
 * Puts a tab's already-loaded UI items into the details view model's screen state and clears its
 * loading flag. When there are no items, it also asks the view model to show the tab's empty-state
 * view.
 */
package com.application.services.partner.epicentre.ui.viewmodels

import com.application.services.partner.data.model.GenericTabData
import com.application.services.partner.epicentre.network.model.GrowthCentreGovCmDetailsScreenState
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import kotlinx.coroutines.flow.update

private suspend fun GrowthCentreGovCmDetailsSetTabData(
    tabData: GenericTabData,
    viewModel: GrowthCentreGovCmDetailsVM
) {
    // A null uiData is treated as an empty list, so the empty-state check below
    // still runs.
    val tabUiList: List<ListItem> = tabData.uiData ?: listOf()
    viewModel._details.update { currentState: GrowthCentreGovCmDetailsScreenState ->
        currentState.copy(uiList = tabUiList, isLoading = false)
    }
    // This check runs after the state update, so the empty list and the no-content view come
    // together.
    if (tabUiList.isEmpty()) {
        viewModel.showNoContent(tabData.emptyStateNCVData)
    }
}
