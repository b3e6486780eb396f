package com.zomato.android.zcommons.referralScratchCard

import android.view.View

/**
 * Shows the fragment's sticky header while the page state says so and hides it otherwise.
 */
class ReferralScratchCardObserver(
    private val fragment: ReferralScratchCardFragment,
) : (Boolean?) -> Unit {
    override fun invoke(showStickyHeader: Boolean?) {
        fragment.stickyHeader?.visibility = if (showStickyHeader == true) View.VISIBLE else View.GONE
    }
}
