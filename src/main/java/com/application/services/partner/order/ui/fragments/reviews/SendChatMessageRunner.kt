/*
 * Sends a reply for one review through the repository with the view model's current isReplying
 * flag and sourceId, then stores the success or the error message in replyResult.
 */
package com.application.services.partner.order.ui.fragments.reviews

import com.application.services.partner.data.Resource

class SendChatMessageRunner(
    private val viewModel: ReviewsViewModel,
    private val message: String,
    private val reviewId: String,
) {

    suspend fun run() {
        viewModel.repository.sendReply(
            message = message,
            reviewId = reviewId,
            isReplying = viewModel.isReplying,
            sourceId = viewModel.sourceId,
        ).onSuccess {
            viewModel.replyResult.value = Resource.success(it)
        }.onFailure { ex ->
            viewModel.replyResult.value = Resource.error(ex.message)
        }
    }
}
