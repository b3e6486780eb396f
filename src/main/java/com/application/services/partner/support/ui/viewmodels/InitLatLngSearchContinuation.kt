/*
 * Watches locationFlow and runs a metadata search for each settled position. For each result it
 * updates the connection state and posts it to optionsResult. collect suspends for as long as
 * locationFlow keeps emitting, so the caller stays suspended here.
 */
package com.application.services.partner.support.ui.viewmodels

import com.application.services.partner.data.Resource
import com.application.services.partner.data.LocationDetailsRequest
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow

private suspend fun SupportLocationViewModel.initLatLngSearch() {
    // Only positions where both coordinates are non-zero pass, so (0.0, 77.5) is dropped. Debounce
    // then forwards only the last of a burst: positions at 0, 200 and 500 ms yield just the last
    // one, at about 900 ms.
    locationFlow.filter { it.latitude != 0.0 && it.longitude != 0.0 }
        .debounce(timeoutMillis = { 400L }).flatMapLatest {

            // flatMapLatest cancels the running search when a newer position arrives.
            flow {
                getSearchMeta(
                    this@initLatLngSearch, lat = it.latitude, lng = it.longitude,

                    name = "latlong", searchTerm = ""
                )
            }.catch {
                // Turns an exception from this search into an error item, so later positions are
                // still searched.
                emit(
                    Resource.error<Any?>(
                        message = it.message
                    )
                )
            }

        }.collect {
            // Loading clears both flags and success sets both; errors leave them unchanged.
            when (it.status) {
                Resource.Status.LOADING -> {
                    updateConnectionState(false, false)
                }

                Resource.Status.SUCCESS -> {
                    updateConnectionState(true, true)
                }

                else -> {

                }
            }
            // Posts every status including loading.
            @Suppress("UNCHECKED_CAST")
            optionsResult.postValue(it as Resource<LocationDetailsRequest>)
        }
}
