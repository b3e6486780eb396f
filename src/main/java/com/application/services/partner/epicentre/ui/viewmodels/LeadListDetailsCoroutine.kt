/*
 * Loads lead-list details and publishes the result to the view model's page-state and tab-state
 * flows. It clears any no-content view and marks loading before the call. On success it empties
 * the param cache, rebuilds the tabs and sets the titles. On failure it keeps the previous tabs
 * and queues a toast.
 */
package com.application.services.partner.epicentre.ui.viewmodels

import com.application.services.partner.R
import com.application.services.partner.epicentre.network.model.FilterRequestData
import com.application.services.partner.epicentre.network.model.LeadListTabState
import com.application.services.partner.utils.OneShotValue
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.ToastFactory
import kotlinx.coroutines.flow.update

internal suspend fun LeadListDetailsTabViewModel.leadListDetailsCoroutine() {
    showNoContent(null)
    stateFlow.update { it.copy(isLoading = true) }
    // The cached params go out as the query with an empty filter request; they are cleared only on
    // success, so a failed load keeps them for the retry.
    repository.getLeadListDetailsData(queryMap = snippetCache, filterRequestData = FilterRequestData())
        .onSuccess { response ->
            snippetCache.clear()
            tabStateFlow.update {
                LeadListTabState(tabs = response.tabs?.mapNotNull {
                    // Null tabs are dropped.
                    it ?: return@mapNotNull null
                    // Only the selected tab gets its snippets curated
                    it.toGenericTabData(
                        if (it.isSelected == true) snippetCurator.curate(response.results) else null,
                        response.emptyState,
                        response.refreshConfig
                    )
                })
            }
            stateFlow.update {
                it.copy(
                    isLoading = false, pageTitle = response.title, pageSubtitle = response.subtitle
                )
            }
        }.onFailure { exp ->
            tabStateFlow.update {
                LeadListTabState(tabs = it.tabs)
            }
            stateFlow.update {
                it.copy(
                    isLoading = false, msg = OneShotValue(
                        ToastFactory.create(
                            exp.message, AppContextHolder.mContext.resources.getString(
                                R.string.iconfont_exclamation_new
                            )
                        )
                    )
                )
            }
            // The toast is queued on every failure, but the full error view is shown only when no
            // list is on screen.
            if (stateFlow.value.uiList.isEmpty())
                showError(exp)
        }
}
