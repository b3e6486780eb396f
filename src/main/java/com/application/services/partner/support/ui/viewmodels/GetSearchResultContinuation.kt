package com.application.services.partner.support.ui.viewmodels

import com.application.services.partner.data.LocationSearchResponse
import com.application.services.partner.data.Resource
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits loading first, then exactly one success or error built from the repository result; a
 * failure's message may be null.
 */
private suspend fun FlowCollector<Resource<LocationSearchResponse>>.getSearchResult(
    viewModel: SupportLocationViewModel, query: String, state: String?
) {

    emit(Resource.loading())

    // Suspends here, so the loading state is already visible to collectors before the lookup
    // finishes.
    val response = viewModel.supportRepository.getLocationDataFromQuery(token = state.orEmpty(), query = query)

    response.fold(onSuccess = { emit(Resource.success(it)) }, onFailure = {
        emit(Resource.error(it.message))
    })
}
