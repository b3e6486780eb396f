/*
 * Fetches remote search results, prepends them to fullResList and reapplies filters; a failure
 * only reapplies filters, with a state value that tells connectivity errors apart from other
 * errors.
 */
package com.application.services.partner.ui.viewmodels

import com.application.services.partner.utils.NoConnectivityException

suspend fun ResSelectorViewModel.applyRemoteSearchCoroutine() =
    repo.getResListMinimalV2(searchQuery, queryParams).fold({ MultiResMinimal ->
        val newSubLIst = fullResList.toMutableList()
        MultiResMinimal.multiResList?.takeIf { it.isNotEmpty() }?.let {
            newSubLIst.addAll(0, mapToCards(it, isEmptyMode))
        }

        // Also inserted at index 0, so these snippet cards come before the multiResList cards.
        MultiResMinimal.resSnippets?.filterNotNull()?.takeIf { it.isNotEmpty() }?.let {
            newSubLIst.addAll(0, mapToCardsLazily(ArrayList(it), isEmptyMode))
        }
        fullResList = newSubLIst
        applyFilters(connectionStateAfterFilter = 4)

    }, { errorResponse ->
        applyFilters(connectionStateAfterFilter = if (errorResponse is NoConnectivityException)
                1
            else
                2)
    })
