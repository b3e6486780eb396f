/*
 * Requests another page and publishes the result, without publishing a loading state first.
 */
package com.zomato.android.zcommons.referralScratchCard

import com.zomato.commons.network.NetworkResource

internal suspend fun ReferralScratchCardViewModel.hitPaginationData() {
    handleResponse(requestPageData() as NetworkResource<ReferralScratchCardDataWrapper>)
}
