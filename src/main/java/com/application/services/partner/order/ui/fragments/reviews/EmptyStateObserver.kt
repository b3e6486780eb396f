/*
 * Ignores its integer argument, requests review and chat again for the fragment's review, and
 * clears ncv's content.
 */
package com.application.services.partner.order.ui.fragments.reviews

class EmptyStateObserver(private val fragment: ReviewDetailFragment) : (Int) -> Unit {
    override fun invoke(it: Int) {
        fragment.viewModel.getReviewAndChat(fragment.reviewId)
        fragment.binding?.ncv?.updateContent(null)
    }
}
