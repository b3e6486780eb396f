/*
 * Runs one lead-list load for LeadListViewModel. It sets isLoading, sends the params with the
 * selected filters, and on success stores the curated results as both the full and the searched
 * list; on failure it posts a toast.
 */
package com.application.services.partner.epicentre.ui.viewmodels

import com.application.services.partner.R
import com.application.services.partner.epicentre.network.model.FilterRequestData
import com.application.services.partner.utils.ListUtils2
import com.application.services.partner.utils.OneShotValue
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.ToastFactory
import kotlinx.coroutines.flow.update

internal suspend fun LeadListViewModel.runGetLeadListData(params: Map<String, String>) {
    showNoContent(null)
    stateFlow.update { it.copy(isLoading = true) }
    // The params are copied into a nullable-typed HashMap for the repo call.
    val response = repo.getLeadListData(HashMap<String?, String?>(params), FilterRequestData(filters = selectedFilters))
    response.onSuccess {
        curatedItems = snippetCurator.curate(it.results)
        val list = curatedItems
        // The current search query is applied to the new items, so the searched list matches the
        // list being shown.
        val filterList =
            this.applySearch(query = ListUtils2.nullToEmpty(searchQuery), uiList = curatedItems)
        stateFlow.update { model ->
            model.copy(
                uiList = list,
                isLoading = false,
                pageTitle = it.title,
                pageSubtitle = it.subtitle,
                filterList = filterList
            )
        }
        // This runs after the update, so it checks the new list; the response's empty state may be
        // null.
        if (stateFlow.value.uiList.isEmpty()) {
            showNoContent(it.emptyState?.toViewStateData())
        }
        refreshConfig = it.refreshConfig
        activeFilters.clear()
        restoreFilters(null, it.getGetParams().orEmpty())
    }.onFailure {
        val toastData = ToastFactory.createData(it.message, AppContextHolder.context.resources.getString(R.string.iconfont_exclamation_new))
        stateFlow.update { model ->
            model.copy(isLoading = false, msg = OneShotValue(toastData))
        }
        // A failure leaves uiList as it was, so the error view appears only when nothing was
        // loaded before.
        if (stateFlow.value.uiList.isEmpty()) {
            showError(it)
        }
    }
}
