/*
 * Callback that ignores its Int argument and, in the view model's scope, loads the report options
 * for the fragment's review and option.
 */
package com.application.services.partner.order.ui.fragments.reviews.reportreview

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class OptionSubmitListener(
    private val fragment: ReportReviewOptionsFragment
) : (Int) -> Unit {
    override fun invoke(recyclerView: Int) {
        fragment.viewModel.viewModelScope.launch {
            fragment.viewModel.getReportReviewOptions(
                fragment.reviewId,
                fragment.reportOptionId
            )
        }
    }
}
