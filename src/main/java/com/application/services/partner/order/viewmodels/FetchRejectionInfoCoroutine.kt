/*
 * Fetches the rejection details for one rejection id through the view model's repository and
 * streams the outcome on the given LiveData scope. A loading value goes out before the call, then
 * either a success or an error.
 */
package com.application.services.partner.order.viewmodels

import androidx.lifecycle.LiveDataScope
import com.application.services.partner.data.Resource
import com.application.services.partner.order.models.OrderRejectionInfo

class FetchRejectionInfoCoroutine(
    private val viewModel: OrdersVM,
    private val rejectionId: String
) {

    suspend operator fun invoke(liveDataScope: LiveDataScope<Resource<OrderRejectionInfo?>>) {
        liveDataScope.emit(Resource.ResourceFactory.loading(null))

        val result = viewModel.repository.fetchRejectionInfo(rejectionId)

        if (result.isSuccess) {
            val response = result.getOrNull()
            // A null response still emits success, with null data.
            liveDataScope.emit(Resource.ResourceFactory.success(response?.rejectionInfo))
        }

        if (result.isFailure) {
            // Only the exception's message is passed on; the error's data is always null.
            val ex = result.exceptionOrNull()
            liveDataScope.emit(
                Resource.ResourceFactory.error(
                    ex?.message,
                    data = null
                )
            )
        }

    }
}
