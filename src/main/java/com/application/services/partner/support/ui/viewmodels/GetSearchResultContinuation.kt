/*
 * Wraps a location query in a cold flow. Each collection emits loading, queries supportRepository
 * with the query and the session state, and then emits either success with the response or an
 * error.
 */
package com.application.services.partner.support.ui.viewmodels

import com.application.services.partner.data.LocationSearchResponse
import com.application.services.partner.data.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

private suspend fun FlowCollector<Resource<LocationSearchResponse>>.getSearchResult(
    viewModel: SupportLocationViewModel, query: String, state: String?
) {

    emit(Resource.loading())

    // A null session state is sent as an empty token instead of being rejected.
    val response = viewModel.supportRepository.getLocationDataFromQuery(token = state.orEmpty(), query = query)

    // The error keeps only the exception message, not the throwable.
    response.fold(onSuccess = { emit(Resource.success(it)) }, onFailure = {
        emit(Resource.error(it.message))
    })
}

/** The place suggestions for [query] in the search session [state]: loading, then their success or error. */
fun SupportLocationViewModel.searchLocation(query: String, state: String?): Flow<Resource<LocationSearchResponse>> =
    flow { getSearchResult(this@searchLocation, query, state) }
