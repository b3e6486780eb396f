/*
 * Predicate that is true only for a non-null submission whose reviewId equals the given id, so
 * null input gives false.
 */
package com.application.services.partner.order.ui.fragments.reviews.reportreview

import com.application.services.partner.order.models.reviews.ReviewSubmission

internal class ReviewIdMatcher(
    private val reviewId: String
) : (ReviewSubmission?) -> Boolean {

    override fun invoke(submission: ReviewSubmission?) = submission?.reviewId == reviewId
}
