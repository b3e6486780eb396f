/*
 * Shows the items that come with a tab's data without a network call, using an empty list and the
 * tab's no-content view when none are given.
 */
package com.application.services.partner.epicentre.ui.viewmodels

import com.application.services.partner.data.model.GenericTabData
import kotlinx.coroutines.flow.update

fun LeadListDetailsViewModel.setTabData(tabData: GenericTabData) {

    items = tabData.uiData ?: emptyList()

    stateFlow.update {
        it.copy(
            uiList = items,
            isLoading = false
        )
    }
    if (items.isEmpty()) {
        showNoContent(tabData.emptyStateNCVData)
    }
}
