/*
 * Passes each empty-state value, including null, to the reviews no-content view along with a retry
 * listener. Nothing happens once the binding is gone.
 */
package com.application.services.partner.order.ui.fragments.reviews

import com.application.services.partner.ui.customviews.ncv.NoContentViewStateData

class ReviewsEmptyStateObserver(val fragment: ReviewsFragment) :
    Function1<NoContentViewStateData?, Unit> {
    override fun invoke(it: NoContentViewStateData?) {
        fragment.binding?.noContentView?.setStateData(
            it,
            ReviewsRetryListener(fragment)
        )
    }
}
