package com.zomato.android.zcommons.referralScratchCard

/**
 * Relies on the page token already stored on the view model.
 */
internal suspend fun ReferralScratchCardVM.hitPaginationData() {
    handleResponse(fetchForPageType())
}
