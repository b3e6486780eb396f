/*
 * Stores a tab's preloaded UI items as the lead list view model's curated items and publishes them
 * with loading cleared. When the list is empty, it also shows the tab's empty-state view.
 */
package com.application.services.partner.epicentre.ui.viewmodels

import com.application.services.partner.data.model.GenericTabData
import kotlinx.coroutines.flow.update

private suspend fun LeadListSetTabData(viewModel: LeadListViewModel,
                                        tabData: GenericTabData
) {
    // A null uiData becomes an empty list here.
    viewModel.curatedItems = tabData.uiData ?: listOf()
    viewModel.stateFlow.update { currentState ->
        currentState.copy(
            uiList = viewModel.curatedItems,
            isLoading = false
        )
    }
    if (viewModel.curatedItems.isEmpty()) {
        viewModel.showNoContent(tabData.emptyStateNCVData)
    }
}
