/*
 * Rebuilds uiList from items using the query, filterText and the optional input-interaction
 * filter; query resets after each use.
 */
package com.application.services.partner.order.viewmodels

import kotlinx.coroutines.flow.update

suspend fun ResStatusViewmodel.setNewList() {
    var list = fuzzySearch.searchPageList(query, filterText, items)
    query = ""
    inputInteractionUseCase?.let {
        list = it.filter(list)
    }
    mutableState.update { it.copy(uiList = list) }
}
