/*
 * Loads growth centre details into the given view model's state. It clears the no-content view,
 * marks the details as loading, then calls the repo with the view model's query params. Success
 * rebuilds the tabs and sets the page title, and failure stores a one-shot error message.
 */
package com.application.services.partner.epicentre.ui.viewmodels

import com.application.services.partner.utils.OneShotValue
import kotlinx.coroutines.flow.update

class GrowthCentreDataLoader(
    private val viewModel: GrowthCentreDetailsViewModel
) {
    suspend fun load() = viewModel.run {
        showNoContent(null)

        _details.update { it.copy(isLoading = true) }

        // Query params are cleared only on success, so a failed load leaves them in place.
        repo.getGrowthCentreDetailsData(queryParams).onSuccess { response ->
            queryParams.clear()

            _tabs.update {
                // Only the selected tab gets its curated snippets
                val tabs = response.tabs?.mapNotNull { tab ->
                    when {
                        // Null tabs are dropped.
                        tab == null -> null
                        // A tab whose isSelected is null falls to the else branch, like an
                        // unselected one.
                        tab.isSelected == true -> tab.toGenericTabData(
                            snippetCurator.curate(response.results),
                            response.emptyState,
                            null
                        )
                        else -> tab.toGenericTabData(null, response.emptyState, null)
                    }
                }
                it.copy(tabs = tabs)
            }
            _details.update {
                it.copy(isLoading = false, pageTitle = response.title)
            }
        }.onFailure { throwable ->
            _tabs.update {
                it.copy()
            }

            _details.update {
                it.copy(
                    isLoading = false,
                    errorMessage = throwable.message?.let { message -> OneShotValue(message) }
                )
            }
            // The full error view appears only when no list is shown; otherwise the one-shot
            // message alone reports the failure.
            if (_details.value.uiList.isEmpty()) {
                showError(throwable)
            }
        }
    }
}
