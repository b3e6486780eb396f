/*
 * Declares the data operations the referral scratch card screen calls: the initial and paged
 * loads, reward history, scratch card status, submit and redeem, and reward endpoints for several
 * programs. Every suspend member returns NetworkResource<ReferralScratchCardDataWrapper>, so
 * callers handle one result type whatever the endpoint.
 */
package com.zomato.android.zcommons.referralScratchCard

import android.os.Bundle
import com.zomato.commons.network.NetworkResource

interface ReferralScratchCardRepository {
    /**
     * Unlike fetchPageData, this call accepts a null page token, and its query parameters arrive
     * as a Bundle.
     */
    suspend fun fetchInitialData(
        nextPage: String?,
        queryParams: Bundle?,
    ): NetworkResource<ReferralScratchCardDataWrapper>

    suspend fun fetchPageData(nextPage: String): NetworkResource<ReferralScratchCardDataWrapper>

    suspend fun fetchRewardHistory(link: String): NetworkResource<ReferralScratchCardDataWrapper>

    suspend fun fetchScratchCardStatus(link: String): NetworkResource<ReferralScratchCardDataWrapper>

    suspend fun submitScratchCard(link: String): NetworkResource<ReferralScratchCardDataWrapper>

    /**
     * Redeeming needs an intention id, a crack type and the exit action type the user selected.
     */
    suspend fun redeemScratchCard(
        intentionId: String,
        crackType: String,
        selectedExitActionType: String
    ): NetworkResource<ReferralScratchCardDataWrapper>

    /**
     * This is the only member that does not suspend, and it returns Any?, so callers have to check
     * the type of what comes back.
     */
    fun fetchCachedData(): Any?

    suspend fun hitAndObserveNewUserRewardsApi(postbackParams: String?, bundle: Bundle?): NetworkResource<ReferralScratchCardDataWrapper>

    suspend fun hitAndObserveReferralScratchCardApi(postbackParams: String?): NetworkResource<ReferralScratchCardDataWrapper>

    suspend fun hitAndObserveZpayRewardsApi(postbackParams: String?): NetworkResource<ReferralScratchCardDataWrapper>

    suspend fun hitAndObserveTriviaRewardsAPI(postbackParams: String?): NetworkResource<ReferralScratchCardDataWrapper>

    suspend fun hitAndObserveLoyaltyRewardsApi(postbackParams: String?): NetworkResource<ReferralScratchCardDataWrapper>

    /**
     * Besides the postback parameters, this call also takes a gateway and a plan name, and both
     * may be null.
     */
    suspend fun hitAndObserveZplRewardsApi(
        postbackParams: String?,
        gateway: String?,
        planName: String?
    ): NetworkResource<ReferralScratchCardDataWrapper>
}
