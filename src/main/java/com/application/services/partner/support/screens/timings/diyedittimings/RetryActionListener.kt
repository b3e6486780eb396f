/*
 * Retry callback for the no-content view; it ignores its integer argument and refetches timing
 * details.
 */
package com.application.services.partner.support.screens.timings.diyedittimings

class RetryActionListener(
    private val fragment: DIYRestaurantTimingsFragment
) : (Int) -> Unit {
    override fun invoke(value: Int) {
        fragment.viewModel?.fetchTimingDetails()
    }
}
