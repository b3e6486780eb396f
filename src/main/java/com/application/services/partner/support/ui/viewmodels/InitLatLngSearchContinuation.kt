package com.application.services.partner.support.ui.viewmodels

import com.application.services.partner.data.Resource
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow

private suspend fun SearchLocationViewModel.initLatLngSearch() {
    // Zero coordinates are dropped, so a point exactly on the equator or prime meridian is never
    // searched.
    locationFlow.filter { it.latitude != 0.0 && it.longitude != 0.0 }
        .debounce(timeoutMillis = { 400L }).flatMapLatest {

            flow {
                searchMeta(
                    latitude = it.latitude, longitude = it.longitude,

                    type = "latlong"
                )
            }.catch {
                emit(
                    Resource.error(
                        message = it.message
                    )
                )
            }

        }.collect {
            when (it.status) {
                Status.LOADING -> {
                    updateConnectionState(false, false)
                }

                Status.SUCCESS -> {
                    updateConnectionState(true, true)
                }

                else -> {

                }
            }
            // Posts every status including loading; nothing is posted when the target is null.
            _optionsResult?.postValue(it)
        }
}
