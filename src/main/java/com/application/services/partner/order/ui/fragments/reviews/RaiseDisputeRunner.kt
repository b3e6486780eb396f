/*
 * Runs a dispute request for one review inside a LiveData builder, and reports loading, then
 * success or failure, both to the collecting LiveData and to the view model's disputeResult.
 */
package com.application.services.partner.order.ui.fragments.reviews

import androidx.lifecycle.LiveDataScope
import com.application.services.partner.data.Resource

class RaiseDisputeRunner(
    private val viewModel: ReviewsViewModel,
    private val reviewId: String,
    private val disputeReason: String,
) {

    suspend fun LiveDataScope<Resource<Unit>>.run() {
        viewModel.disputeResult.value = Resource.loading()
        // The emitted stream carries only Unit on success, while disputeResult receives the full
        // response.
        emit(Resource.loading(null))
        viewModel.repository.raiseDispute(
            reviewId = reviewId,
            disputeReason = disputeReason,
            sourceId = viewModel.sourceId,
        ).onSuccess { response ->
            emit(Resource.success(Unit))
            viewModel.disputeResult.value = Resource.success(response)
        }.onFailure { ex ->
            emit(Resource.error(ex.message))
            viewModel.disputeResult.value = Resource.error(ex.message)
        }
    }
}
