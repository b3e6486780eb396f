/*
 * Loads report options for one review into reviewData. It sets loading first, then either success
 * with the curated options or an error with no data.
 */
package com.application.services.partner.order.ui.fragments.reviews.reportreview

import com.application.services.partner.data.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ReportReviewViewModel.loadReportReviewOptions(category: String, reviewId: String) {
    reviewData.value = Resource.loading()
    val showResult = reviewsRepository.getReportReviewOptions(category, reviewId, partnerId)
    if (showResult.isSuccess) {
        // Curation runs on the IO dispatcher, and withContext resumes in the caller's context, so
        // the success assignment below is made where the function was called.
        val arguments = withContext(Dispatchers.IO) {
            curateReportOptionData(showResult.getOrThrow())
        }
        reviewData.value = Resource.success(arguments)
    }
    if (showResult.isFailure) {
        reviewData.value = Resource.error(null)
    }
}
