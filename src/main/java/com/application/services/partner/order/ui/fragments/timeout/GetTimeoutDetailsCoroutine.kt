/*
 * Loads timeout details into the LiveData scope as loading, then success or error, and updates the
 * view model's no-content state to match.
 */
package com.application.services.partner.order.ui.fragments.timeout

import androidx.lifecycle.LiveDataScope
import com.application.services.partner.data.Resource
import com.application.services.partner.order.models.TimeoutData

suspend fun LiveDataScope<Resource<TimeoutData>>.getTimeoutDetails(timeoutViewModel: TimeoutViewModel) {
    emit(Resource.loading())
    timeoutViewModel.timeoutRepository.getTimeOutData().let {
        it.onSuccess { data ->
            emit(Resource.success(data))
            // Connection state changes only after the emit; success clears both flags, and failure
            // below sets both to true.
            timeoutViewModel.updateConnectionState(isNoContentState = false, false)
        }
        it.onFailure { error ->
            emit(Resource.error(error.message))
            timeoutViewModel.updateConnectionState(isNoContentState = true, true)
        }
    }
}
