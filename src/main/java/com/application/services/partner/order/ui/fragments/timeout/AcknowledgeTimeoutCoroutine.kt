/*
 * Emits loading, then the repository's acknowledge result for the order as success or error into
 * the LiveData scope.
 */
package com.application.services.partner.order.ui.fragments.timeout

import androidx.lifecycle.LiveDataScope
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.BaseResponse

suspend fun LiveDataScope<Resource<BaseResponse>>.acknowledgeTimeout(
    timeoutViewModel: TimeoutViewModel,
    orderId: String
) {
    emit(Resource.loading())
    // Only the handler matching the result's outcome emits, so one final state follows loading.
    timeoutViewModel.timeoutRepository.acknowledge(orderId).let {
        it.onSuccess { response ->
            emit(Resource.success(response))
        }
        it.onFailure { error ->
            emit(Resource.error(error.message))
        }
    }
}
