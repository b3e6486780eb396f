/*
 * Loads the offline screen's data and publishes it through the view model's state. resOfflineState
 * moves to loading, then to success or error, and on success contactItems is rebuilt from the
 * response's meta tiles. postScreenState runs after either outcome.
 */
package com.application.services.partner.support.screens.resoffline

import androidx.lifecycle.viewModelScope
import com.application.services.partner.data.Resource
import kotlinx.coroutines.launch

/**
 * Calls the Res Offline data endpoint and posts the result
 */
internal fun ResOfflineViewModel.fetchData() {
    // Runs in viewModelScope, so a request in flight is cancelled when the view model is cleared.
    viewModelScope.launch {
        // Set before the request so the state observer shows the progress bar for the whole call.
        resOfflineState.value = Resource.loading()
        supportRepository.getResOfflineData()
            .onSuccess { data ->
                resOfflineState.value = Resource.success(data = data)
                // A null metaTiles becomes an empty list, so the curator always receives a list.
                contactItems.value =
                    commonSupportCurator.buildContactItems(data.metaTiles.orEmpty())
                // Called after both values are set, so it sees the new data.
                postScreenState()
            }.onFailure {
                resOfflineState.value = Resource.error(message = it.message)
                postScreenState()
            }
    }
}
