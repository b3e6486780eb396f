/*
 * Makes the footer full width only while the fragment's view model reports more data; a null view
 * model counts as false.
 */
package com.zomato.android.zcommons.referralScratchCard

import com.zomato.android.zcommons.footer.SimpleFooterProvider

class ReferralFooterProvider(
    private val fragment: ReferralScratchCardFragment,
) : SimpleFooterProvider() {
    override val isFullWidth: Boolean
        get() = fragment.viewModel?.hasMoreData ?: false
}
