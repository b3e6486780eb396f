/*
 * Changes a dispute's status through the repository on the view model's scope, posting loading
 * first and then a success or error Resource to disputeLiveData. The inner invokeSuspend turns the
 * repository's Result into that Resource once the suspend call returns.
 */
package com.application.services.partner.order.ui.fragments.reviews

import androidx.lifecycle.viewModelScope
import com.application.services.partner.data.Resource
import com.application.services.partner.order.models.reviews.DisputeResponse
import kotlinx.coroutines.launch

fun ReviewsViewModel.changeDisputeStatus(reviewId: String?, remarks: String?) {
    // On success the response's action is replaced with reviewId before it is posted. On failure
    // only the exception's message is posted, and that message may be null.
    fun invokeSuspend(result: Result<DisputeResponse>) {
        when {
            result.isSuccess -> {
                var disputeResponse = result.getOrNull()
                if (disputeResponse != null) {
                    disputeResponse = disputeResponse.copy(action = reviewId)
                }
                disputeLiveData.postValue(Resource.success(disputeResponse!!))
            }

            result.isFailure -> {
                disputeLiveData.postValue(Resource.error(message = result.exceptionOrNull()?.message))
            }
        }
    }

    viewModelScope.launch {
        disputeLiveData.postValue(Resource.loading())
        invokeSuspend(
            repository.changeDisputeStatus(
                disputeId = resId, reviewId = reviewId.orEmpty(), disabled = remarks.orEmpty()
            )
        )

    }
}
