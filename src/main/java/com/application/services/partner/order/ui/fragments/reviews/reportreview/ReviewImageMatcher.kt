/*
 * Predicate that is true when a non-null submission's reviewId equals the given review id.
 */
package com.application.services.partner.order.ui.fragments.reviews.reportreview

import com.application.services.partner.order.models.reviews.ReviewSubmission

internal class ReviewImageMatcher(
    private val reviewId: String
) : (ReviewSubmission) -> Boolean {

    override fun invoke(imageHolder: ReviewSubmission) = (imageHolder.reviewId == reviewId)
}
