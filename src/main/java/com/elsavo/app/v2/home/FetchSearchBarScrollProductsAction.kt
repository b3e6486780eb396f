/*
 * Asks the repository for auto-suggestions with an empty query. Any suggested verticals are
 * published to the view model's searchBarScrollProducts. A null or empty list returns early and
 * leaves the current value as it was.
 */
package com.elsavo.app.v2.home

import com.elsavo.app.v2.beans.AutoSuggestSearchPOJO
import com.elsavo.app.v2.network.HPResponse

suspend fun FetchSearchBarScrollProductsAction(receiver: HPHomeVM) {
    val repo = receiver.repository
    val sugApiCall = repo.getAutoSuggestions("", null)
    val apiResponse = sugApiCall as HPResponse<*>
    val pojo = apiResponse.data as AutoSuggestSearchPOJO?
    val response = pojo?.response

    val verticals = response?.suggestedVerticals
    if (verticals.isNullOrEmpty()) return
    receiver.searchBarScrollProducts.setValue(verticals)
}
