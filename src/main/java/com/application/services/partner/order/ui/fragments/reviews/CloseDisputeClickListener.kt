/*
 * Handles the tap that closes the dispute panel: it clears the view model's locked-review flag,
 * hides the right panel, and sends an analytics event with the entry point and review id.
 */
package com.application.services.partner.order.ui.fragments.reviews

import android.view.View
import com.application.services.partner.analytics.AnalyticsEvent

class CloseDisputeClickListener(val fragment: ReviewDetailFragment) : (View, View) -> Unit {
    override fun invoke(p1: View, p2: View) {
        fragment.viewModel.isLockedReviewScreenOpened = false
        fragment.binding?.rightPanel?.visibility = View.GONE
        AnalyticsEvent(
            "reivew_close_dispute_with_reply_tapped",
            arrayOf(fragment.viewModel.entryPoint, fragment.reviewId)
        ).send()
    }
}
