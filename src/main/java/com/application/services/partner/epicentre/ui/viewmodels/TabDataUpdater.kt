/*
 * Publishes a tab's ready-made rows to GrowthCentreGovCmViewModel without fetching, ends loading,
 * and shows the tab's empty-state data when it has no rows, including when uiData is null.
 */
package com.application.services.partner.epicentre.ui.viewmodels

import com.application.services.partner.data.model.GenericTabData
import kotlinx.coroutines.flow.update

class TabDataUpdater(
    private val viewModel: GrowthCentreGovCmViewModel,
    private val tabData: GenericTabData,
) {
    fun run() {
        viewModel.tabItems = tabData.uiData ?: emptyList()
        viewModel._screenState.update { it.copy(uiList = viewModel.tabItems, isLoading = false) }
        if (viewModel.tabItems.isEmpty()) {
            viewModel.showNoContent(tabData.emptyStateNCVData)
        }
    }
}
