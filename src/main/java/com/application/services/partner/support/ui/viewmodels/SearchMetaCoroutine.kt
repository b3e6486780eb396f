package com.application.services.partner.support.ui.viewmodels

import com.application.services.partner.data.Coordinates
import com.application.services.partner.data.LocationDetailsRequest
import com.application.services.partner.data.LocationRequestData
import com.application.services.partner.data.Resource
import kotlinx.coroutines.flow.FlowCollector

// Emits the loading state, then the success or error state of a location details lookup.
suspend fun FlowCollector<Resource<*>>.getSearchMeta(
    viewModel: SupportLocationViewModel,
    lat: Double?,
    lng: Double?,
    name: String,
    searchTerm: String,
) {
    // 1. Emit Loading state from the provided FlowCollector
    emit(Resource.loading<Any?>())

    // 2. Call the Repository (using the repository instance from the ViewModel)
    val result =
        viewModel.supportRepository.getLocationDetails(
            LocationDetailsRequest(placeId = searchTerm, data = LocationRequestData(Coordinates(lat, lng), placeName = name)),
        )

    // 3. Handle the Result and use the FlowCollector's 'Emit' function
    if (result.isSuccess) {
        // Success path
        emit(Resource.success(result.getOrThrow()))
    }

    // Error path
    result.exceptionOrNull()?.let {
        // The message may be null if the exception has none.
        emit(Resource.error<Any?>(it.message))
    }
}
