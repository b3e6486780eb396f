/*
 * Retry handler that reloads the reviews view model and does nothing while the fragment has no
 * view model.
 */
package com.application.services.partner.order.ui.fragments.reviews

import com.application.services.partner.ui.customviews.ncv.NoContentViewStateData

class ReviewsRetryListener(val fragment: ReviewsFragment) : Function1<NoContentViewStateData, Unit> {

    override fun invoke(it: NoContentViewStateData) {
        fragment.viewModel?.reload()
    }
}
