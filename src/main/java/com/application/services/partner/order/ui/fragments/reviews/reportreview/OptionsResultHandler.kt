/*
 * Callback for a result id and message that, on a non-null id, closes both report screens and asks
 * the parent to refresh.
 */
package com.application.services.partner.order.ui.fragments.reviews.reportreview

import androidx.core.os.bundleOf

internal class OptionsResultHandler(
    private val fragment: ReportReviewOptionsFragment
) : (String?, String?) -> Unit {
    override fun invoke(id: String?, message: String?) {
        if (id != null) {
            // Flag 1 means inclusive, so each named entry is popped together with everything above
            // it.
            fragment.parentFragmentManager.popBackStack(
                "ReportReviewOptionsFragment", 1
            )
            fragment.parentFragmentManager.popBackStack(
                "ReportReviewFragment", 1
            )
            fragment.parentFragmentManager.setFragmentResult(
                "refresh", bundleOf(
                    "operation_result" to -1
                )
            )
        }
    }
}
