/*
 * Fetches report reasons for a review and posts loading, then success with the repository result
 * or an error with no data, to reportResult.
 */
package com.application.services.partner.order.ui.fragments.reviews.reportreview

import com.application.services.partner.data.Resource

suspend fun ReportReviewViewModel.loadReportReviewReasons(reviewId: String) {
    reportResult.postValue(Resource.loading())

    // A Result is either success or failure, so exactly one of the two branches below posts.
    val showResult = reviewsRepository.getReportReviewReasons(reviewId, partnerId)
    if (showResult.isSuccess) {
        reportResult.postValue(Resource.success(showResult.getOrThrow()))
    }
    if (showResult.isFailure) {
        reportResult.postValue(Resource.error(null))
    }
}
