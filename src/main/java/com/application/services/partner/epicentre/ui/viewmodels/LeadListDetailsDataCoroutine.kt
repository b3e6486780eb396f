/*
 * Loads lead list details for the given params plus the currently selected filters, curates the
 * response into list items and publishes them, with title, subtitle and the list filtered by the
 * current search text, through stateFlow. A failed load shows a toast and shows the full error
 * view only when no items are already on screen.
 */
package com.application.services.partner.epicentre.ui.viewmodels

import com.application.services.partner.R
import com.application.services.partner.epicentre.network.model.FilterRequestData
import com.application.services.partner.utils.OneShotValue
import com.application.services.partner.utils.nullToEmpty
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.ToastFactory
import kotlinx.coroutines.flow.update

internal suspend fun LeadListDetailsViewModel.getLeadListDetailsData(params: Map<String, String>) {
    // Clears any earlier no-content view so it does not linger over a fresh load.
    showNoContent(null)
    stateFlow.update { it.copy(isLoading = true) }
    val filterData = selectedFilters

    val responseResult = repo.getLeadListDetailsData(HashMap<String?, String?>(params), filterRequestData = FilterRequestData(filterData))

    responseResult.onSuccess { response ->
        val curatedUiList = snippetCurator.curate(response.results)
        items = curatedUiList
        stateFlow.update {
            it.copy(
                uiList = items,
                isLoading = false,
                pageTitle = response.title,
                pageSubtitle = response.subtitle,
                filterList = applySearch(searchText.nullToEmpty(), items)
            )
        }
        // The response's empty state is shown only when the curated list has no items.
        if (stateFlow.value.uiList.isEmpty()) {
            showNoContent(response.emptyState?.toViewStateData())
        }
        refreshConfig = response.refreshConfig
        // Clearing first means the restored filters reflect only this response's params, not ones
        // left from an earlier load.
        filterParams.clear()
        restoreFilterState(null, response.getGetParams().orEmpty())
    }

    responseResult.onFailure { error ->
        val toastData = ToastFactory.create(error.message,
            AppContextHolder.mContext.resources.getString(R.string.iconfont_exclamation_new)
        )

        stateFlow.update {
            it.copy(
                isLoading = false, msg = OneShotValue(toastData)
            )
        }

        // A failed refresh keeps the existing list visible and only shows the toast.
        if (stateFlow.value.uiList.isEmpty()) showError(error)
    }
}
