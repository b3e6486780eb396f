/*
 * Rebuilds the timings list on a background dispatcher and publishes it to timingsState as a
 * success resource.
 */
package com.application.services.partner.support.screens.timings.diyedittimings

import com.application.services.partner.data.Resource
import com.application.services.partner.support.screens.timings.diyedittimings.data.RefreshDataListFunction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun DIYRestaurantTimingsViewModel.RefreshDataListCoroutine(key: String, result: Pair<String?, String?>) {
    withContext(Dispatchers.Default) {
        // postValue is used because this runs off the main thread, where LiveData's setValue is
        // not allowed.
        timingsState.postValue(
            Resource.success(
                withContext(Dispatchers.Default) {
                    RefreshDataListFunction(curator, result, key).invoke()
                }
            )
        )
    }
}
