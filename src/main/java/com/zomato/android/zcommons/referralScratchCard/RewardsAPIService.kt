package com.zomato.android.zcommons.referralScratchCard

import com.zomato.android.zcommons.referralScratchCard.data.DetailedScratchCardData
import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * The rewards pages' calls: the new-user, referral, loyalty, trivia and plan reward pages, and
 * claiming one scratch card.
 */
interface RewardsAPIService {

    @POST("fetch_nu_rewards")
    suspend fun fetchNuRewards(
        @HeaderMap headers: Map<String, @JvmSuppressWildcards String>,
        @Body reqBody: MultipartBody
    ): ReferralScratchCardDataWrapper

    @POST("get_reward_page_response")
    suspend fun getRewardPageResponse(
        @Body payload: Map<String, @JvmSuppressWildcards Any>,
        @QueryMap params: Map<String, @JvmSuppressWildcards String>
    ): Response<ReferralScratchCardDataWrapper>

    @GET("fetch_loyalty_rewards")
    suspend fun fetchLoyaltyRewards(
        @QueryMap queryMap: Map<String, @JvmSuppressWildcards Any?>
    ): ReferralScratchCardDataWrapper

    @GET
    suspend fun fetchTriviaRewards(
        @Url url: String,
        @QueryMap queryMap: Map<String, @JvmSuppressWildcards Any?>
    ): ReferralScratchCardDataWrapper

    @POST("fetch_zpl_rewards_gw")
    suspend fun fetchZplRewardsGw(
        @Body payload: Map<String, @JvmSuppressWildcards Any>,
        @QueryMap queryMap: Map<String, @JvmSuppressWildcards Any?>
    ): ReferralScratchCardDataWrapper?

    @POST("fetch_zpl_rewards")
    suspend fun fetchZplRewards(
        @Body payload: Map<String, @JvmSuppressWildcards Any>,
        @QueryMap queryMap: Map<String, @JvmSuppressWildcards Any?>
    ): ReferralScratchCardDataWrapper?

    @GET
    suspend fun fetchRewardsPage(
        @Url url: String,
        @QueryMap params: Map<String, @JvmSuppressWildcards String>
    ): ReferralScratchCardDataWrapper

    @POST
    suspend fun postRewardsPage(
        @Url url: String,
        @Body payload: Map<String, @JvmSuppressWildcards Any>,
        @QueryMap params: Map<String, @JvmSuppressWildcards String>
    ): ReferralScratchCardDataWrapper

    @POST("redeem_scratch_card")
    suspend fun redeemScratchCard(
        @HeaderMap headers: Map<String, @JvmSuppressWildcards String>,
        @Body reqBody: MultipartBody
    ): ReferralScratchCardDataWrapper

    @POST("fetch_reward/{card_id}")
    suspend fun fetchReward(
        @Path("card_id") cardId: Int,
        @QueryMap queryParams: Map<String, @JvmSuppressWildcards String>
    ): DetailedScratchCardData.Container
}
