/*
 * Loads the lead list from the repository with the caller's input parameters and writes the result
 * into searchStateFlow. Before the call it clears any no-content view and sets isLoading. On
 * success it stores the curated items, titles, button, alert data and refresh config, then
 * re-applies the response's get params. On failure it posts a toast.
 */
package com.application.services.partner.epicentre.ui.viewmodels

import com.application.services.partner.R
import com.application.services.partner.utils.OneShotValue
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.ToastFactory
import kotlinx.coroutines.flow.update

suspend fun LeadListViewModel2.getLeadListDriveResponseUserInputData(userInputParams: Map<String, String>) {
    showNoContent(null)
    searchStateFlow.update { it.copy(isLoading = true) }
    repo.getLeadListDriveResponseUserInputData(HashMap<String?, String?>(userInputParams))
        .also { result ->
            result.getOrNull()?.let { data ->
                items = snippetCurator.curate(data.results)
                searchStateFlow.update {
                    it.copy(
                        uiList = items,
                        isLoading = false,
                        pageTitle = data.title,
                        pageSubtitle = data.subtitle,
                        primaryBtn = data.primaryButton?.toButtonData(),
                        infoLooseDialogPromptData = data.getAlertData(),
                    )
                }
                refreshPageConfig = data.refreshConfig
                // This check runs after the update above, so an empty curated list shows the
                // response's empty state; a null emptyState passes null.
                if (searchStateFlow.value.uiList.isEmpty()) showNoContent(data.emptyState?.toViewStateData())
                // Earlier filters are dropped before the response's get params are applied; null
                // params become an empty set.
                filterParams.clear()
                applyQueryParams(null, data.getGetParams().orEmpty())
            }
            result.exceptionOrNull()?.let { ex ->
                searchStateFlow.update {
                    it.copy(
                        isLoading = false,
                        msg = OneShotValue(
                            ToastFactory.buildToastData(
                                ex.message,
                                AppContextHolder.mContext.resources.getString(R.string.iconfont_exclamation_new)
                            )
                        ),
                    )
                }
                // If items are already on screen, the toast alone reports the failure and the list
                // is kept.
                if (searchStateFlow.value.uiList.isEmpty()) showError(ex)
            }
        }
}
