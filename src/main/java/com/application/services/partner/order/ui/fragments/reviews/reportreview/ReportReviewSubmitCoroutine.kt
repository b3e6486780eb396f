/*
 * Sends a report for one review through the reviews repository on the view model's IO dispatcher.
 * It reports progress through the view model's dialogEvent, always posting loading before posting
 * either success or error.
 */
package com.application.services.partner.order.ui.fragments.reviews.reportreview

import com.application.services.partner.data.Resource
import com.application.services.partner.order.models.reviews.ReportReviewRequest
import com.application.services.partner.order.models.reviews.ReviewSubmission
import kotlinx.coroutines.withContext

suspend fun submitReportReview(
    viewModel: ReportReviewViewModel,
    reviewId: String,
    images: List<ReviewSubmission?>?,
    reportValue: String?,
    comment: String?
) = withContext(viewModel.ioDispatcher) {
    viewModel.dialogEvent.postValue(Resource.loading())
    // A null image list stays null in the request. Entries that are null, or whose text is null,
    // are dropped.
    val imageList = images?.mapNotNull { it?.text }

    val reportReviewRequest = ReportReviewRequest(reviewID = reviewId, proofImages = imageList,
        reasonID = reportValue, description = comment, resID = viewModel.partnerId)

    // A failure becomes an error carrying only the exception message, which may be null.
    viewModel.reviewsRepository.reportReview(reportReviewRequest).fold(
        onSuccess = {
            viewModel.dialogEvent.postValue(Resource.success(it))
        },
        onFailure = {
            viewModel.dialogEvent.postValue(Resource.error(it.message))
        }
    )
}
