/*
 * Exposes the search-meta flow as LiveData and emits each value it produces. When latLng is null,
 * both latitude and longitude are passed as null.
 */
package com.application.services.partner.support.ui.viewmodels

import androidx.lifecycle.liveData
import com.application.services.partner.data.Coordinates
import kotlinx.coroutines.flow.collectLatest

fun SupportLocationViewModel.getSearchMeta(
    latLng: Coordinates?,
    query: String,
    type: String
) = liveData {
    val latitude = latLng?.latitude
    val longitude = latLng?.longitude
    searchMetaFlow(latitude, longitude, type, query)
        .collectLatest { value ->
            emit(value)
        }
}
