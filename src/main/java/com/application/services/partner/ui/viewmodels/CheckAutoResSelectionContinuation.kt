/*
 * Pushes to cardEvents the first restaurant card in fullResList whose id contains the cached
 * query.
 */
package com.application.services.partner.ui.viewmodels

import com.application.services.partner.data.model.RestaurantCardRVData

internal suspend fun ResSelectorVM.checkAutoResSelectionContinuation() {
    val text = cachedQuery ?: return
    if (text.isNotBlank()) {
        // The match is a case-sensitive substring test, and cards with a null id never match.
        val match = fullResList.firstOrNull { item ->
            item is RestaurantCardRVData && item.id?.contains(text, ignoreCase = false) == true
        }
        if (match != null) {
            (match as? RestaurantCardRVData)?.let { cardEvents.value = it }
        }
    }
}
