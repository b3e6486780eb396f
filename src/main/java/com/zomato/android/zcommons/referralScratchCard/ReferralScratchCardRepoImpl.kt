/*
 * Wraps a rewards API service for scratch-card and rewards pages and turns each response into a
 * NetworkResource success or error. Every request method builds maps from NetworkUtils default
 * params plus call-specific keys such as postback params, service type or use case, and then runs
 * the service call on the IO dispatcher. A result counts as success only when its status equals
 * "success", and any thrown exception becomes an error carrying the generic "something went wrong"
 * string. Several methods share runRewardsCall, while the others repeat the same pattern inline.
 * The injected service is the only state the calls share.
 */
package com.zomato.android.zcommons.referralScratchCard

import android.os.Bundle
import com.application.services.partner.R
import com.zomato.android.locationkit.utils.LocationFetcherBinder
import com.zomato.android.zcommons.utils.ApiBaseUrlProvider
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.NetworkResource
import com.zomato.commons.network.utils.NetworkUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody

/**
 * Every request goes through the service passed in here, so the repository can be built with a
 * test double of RewardsAPIService.
 */
class ReferralScratchCardRepoImpl(referralPageService: RewardsAPIService) : ReferralScratchCardRepository {
    private val rewardsService: RewardsAPIService = referralPageService

    /**
     * Keys and values placed into the request maps and multipart forms below. Several of them are
     * used both as header or query keys and as form fields.
     */
    companion object {
        const val USE_CASE_RESTAURANT_REWARDS = "restaurant_rewards"
        const val KEY_SOURCE = "source"
        const val KEY_COUNTRY_ID = "country_id"
        const val KEY_USE_CASE = "use_case"
        /**
         * Preference key for the stored country id. Readers fall back to 1 when it is missing, so
         * the country_id value "1" is sent by default.
         */
        const val APP_START_COUNTRY_ID = "app_start_countryId"
        const val SOURCE_CRYSTAL = "crystal"
        const val NU_REFERRAL_RESOURCE = "nu_referral"
        const val POSTBACK_PARAMS = "postback_params"
        const val SUCCESS = "success"
        const val KEY_SERVICE_TYPE = "service_type"
        const val SERVICE_TYPE_ZPAY = "zpay"
        const val SERVICE_TYPE_TRIVIA = "trivia"
        const val SERVICE_TYPE_LOYALTY = "loyalty"
        const val SERVICE_TYPE_ZPL = "zpl"
        const val PLAN_NAME = "plan_name"
        const val GATEWAY = "gateway"
        const val KEY_INTENTION_ID = "intention_id"
        const val KEY_CRACK_TYPE = "crack_type"
        const val KEY_SELECTED_EXIT_ACTION_TYPE = "selected_exit_action_type"
        /**
         * Relative path appended directly to the base URL with no separator, so any slash between
         * the two must come from the base URL.
         */
        const val TRIVIA_PAGE_DETAILS_PATH = "gw/gamification/trivia/coupons/page-details"
    }

    /**
     * Adds each map entry as a plain form field. Values come from existing keys, so toString never
     * sees a missing entry. Because the map is a HashMap, the order of the parts is not fixed.
     */
    private fun buildMultipartBody(formParams: HashMap<String, String>): MultipartBody {
        val multipartBodyBuilder = MultipartBody.Builder()
        multipartBodyBuilder.setType(MultipartBody.FORM)
        for (key in formParams.keys) {
            multipartBodyBuilder.addFormDataPart(key, formParams[key].toString())
        }
        return multipartBodyBuilder.build()
    }

    /**
     * Runs one rewards call on the IO dispatcher; a status other than "success" or a thrown
     * exception becomes an error.
     */
    private suspend fun runRewardsCall(call: suspend () -> ReferralScratchCardDataWrapper): NetworkResource<ReferralScratchCardDataWrapper> {
        return withContext(Dispatchers.IO) {
            try {
                val response = call()
                if (response.status == SUCCESS) NetworkResource.success(response) else NetworkResource.error()
            } catch (e: Exception) {
                NetworkResource.error(ResourceUtils.getString(R.string.something_went_wrong_generic))
            }
        }
    }

    override suspend fun fetchInitialData(
        nextPage: String?,
        queryParams: Bundle?
    ): NetworkResource<ReferralScratchCardDataWrapper> {
        // The body payload carries the postback token, when given, plus default params. A default
        // param with the key postback_params would replace the token, since putAll runs
        // afterwards.
        val payload = HashMap<String, Any>()
        nextPage?.let { payload[POSTBACK_PARAMS] = it }
        payload.putAll(NetworkUtils.getDefaultParams())
        val params = HashMap<String, String>(NetworkUtils.getDefaultParams())
        // Only String-valued bundle entries are copied. Entries of other types give null and are
        // skipped. A bundle key that matches a default param overrides that param.
        queryParams?.keySet()?.forEach { key -> queryParams.getString(key)?.let { params[key] = it } }
        // A missing body throws here, and runRewardsCall catches that, so an empty response
        // becomes the generic-message error rather than a crash.
        return runRewardsCall { rewardsService.getRewardPageResponse(payload, params).body() ?: throw NullPointerException() }
    }

    /**
     * Delegates to the referral call, which checks the status case-sensitively.
     */
    override suspend fun fetchPageData(nextPage: String): NetworkResource<ReferralScratchCardDataWrapper> =
        hitAndObserveReferralScratchCardApi(nextPage)

    /**
     * Reward history and scratch-card status issue the same GET through fetchRewardsPage and
     * differ only in the link the caller passes.
     */
    override suspend fun fetchRewardHistory(link: String): NetworkResource<ReferralScratchCardDataWrapper> =
        runRewardsCall { rewardsService.fetchRewardsPage(link, NetworkUtils.getDefaultParams()) }

    override suspend fun fetchScratchCardStatus(link: String): NetworkResource<ReferralScratchCardDataWrapper> =
        runRewardsCall { rewardsService.fetchRewardsPage(link, NetworkUtils.getDefaultParams()) }

    override suspend fun submitScratchCard(link: String): NetworkResource<ReferralScratchCardDataWrapper> =
        runRewardsCall { rewardsService.postRewardsPage(link, HashMap<String, Any>(NetworkUtils.getDefaultParams()), NetworkUtils.getDefaultParams()) }

    override suspend fun redeemScratchCard(
        intentionId: String,
        crackType: String,
        selectedExitActionType: String
    ): NetworkResource<ReferralScratchCardDataWrapper> {
        val headers = HashMap<String, String>(NetworkUtils.getDefaultParams())
        // The three redeem fields travel as multipart form parts, while only the default params go
        // in the headers.
        val formParams = hashMapOf(KEY_INTENTION_ID to intentionId, KEY_CRACK_TYPE to crackType, KEY_SELECTED_EXIT_ACTION_TYPE to selectedExitActionType)
        return runRewardsCall { rewardsService.redeemScratchCard(headers, buildMultipartBody(formParams)) }
    }

    override suspend fun hitAndObserveNewUserRewardsApi(
        postbackParams: String?,
        bundle: Bundle?
    ): NetworkResource<ReferralScratchCardDataWrapper> {
        val headers = HashMap<String, String>()
        headers.putAll(NetworkUtils.getDefaultParams())

        // use_case is always "nu_referral" in the form, whatever the bundle says. The bundle can
        // change only the header copy.
        val formParams = hashMapOf(KEY_USE_CASE to NU_REFERRAL_RESOURCE, KEY_COUNTRY_ID to BasePreferencesManager.getInt(APP_START_COUNTRY_ID, 1).toString())

        // These are added after the default params, so bundle values win on key clashes. getString
        // falls back to nu_referral or crystal when a key is absent.
        bundle?.let {
            headers[KEY_USE_CASE] = it.getString(KEY_USE_CASE, NU_REFERRAL_RESOURCE)
            headers[KEY_SOURCE] = it.getString(KEY_SOURCE, SOURCE_CRYSTAL)
        }
        // The postback token is sent as a header here, not in a body map as in the referral call.
        postbackParams?.let {
            headers[POSTBACK_PARAMS] = postbackParams
        }

        return withContext(Dispatchers.IO) {
            try {
                val response = rewardsService.fetchNuRewards(
                    headers,
                    reqBody = buildMultipartBody(formParams)
                )
                // This is the only call that lowercases the status first, so "SUCCESS" or
                // "Success" also count as success. A null status gives null, which does not match
                // and ends as an error.
                if (response.status?.lowercase() == SUCCESS) {
                    NetworkResource.success(response)
                } else {
                    // A non-success status gives an error without a message, which callers can
                    // tell apart from the exception case below.
                    NetworkResource.error()
                }
            } catch (e: Exception) {
                NetworkResource.error(
                    ResourceUtils.getString(R.string.something_went_wrong_generic)
                )
            }
        }
    }

    override suspend fun hitAndObserveReferralScratchCardApi(postbackParams: String?): NetworkResource<ReferralScratchCardDataWrapper> {
        val payload = HashMap<String, Any>()
        // The postback token goes in the body map, and default params go in both the body and the
        // query map.
        postbackParams?.let { payload[POSTBACK_PARAMS] = postbackParams }
        payload.putAll(NetworkUtils.getDefaultParams())

        return withContext(Dispatchers.IO) {
            try {
            val data = rewardsService.getRewardPageResponse(
                payload,
                NetworkUtils.getDefaultParams()
            )

            // The body is read up to three times; a null body or any status other than exactly
            // "success" (case-sensitive here) becomes an error. A thrown network or parse
            // exception also becomes an error, as in the other calls.
            if (data.body() != null &&
                (data.body()?.status == SUCCESS)
            ) {
                NetworkResource.success(data.body())
            } else {
                NetworkResource.error()
            }
            } catch (e: Exception) {
                NetworkResource.error(
                    ResourceUtils.getString(R.string.something_went_wrong_generic)
                )
            }
        }
    }

    override suspend fun hitAndObserveZpayRewardsApi(
        postbackParams: String?
    ): NetworkResource<ReferralScratchCardDataWrapper> {
        // service_type is set first and default params are merged last, so a default param with
        // the same key would overwrite service_type or postback_params.
        val queryMap = hashMapOf<String, Any?>(KEY_SERVICE_TYPE to SERVICE_TYPE_ZPAY)
        postbackParams?.let { queryMap[POSTBACK_PARAMS] = postbackParams }
        queryMap.putAll(NetworkUtils.getDefaultParams())

        return withContext(Dispatchers.IO) {
            try {
                // Zpay and loyalty use the same fetchLoyaltyRewards endpoint and differ only in
                // the service_type value.
                val data = rewardsService.fetchLoyaltyRewards(
                    queryMap
                )

                if (data.status == SUCCESS) {
                    NetworkResource.success(data)
                } else {
                    NetworkResource.error()
                }
            } catch (e: Exception) {
                NetworkResource.error(
                    ResourceUtils.getString(R.string.something_went_wrong_generic)
                )
            }
        }
    }

    override suspend fun hitAndObserveTriviaRewardsAPI(
        postbackParams: String?
    ): NetworkResource<ReferralScratchCardDataWrapper> {
        val queryMap = hashMapOf<String, Any?>(KEY_SERVICE_TYPE to SERVICE_TYPE_TRIVIA)
        postbackParams?.let { queryMap[POSTBACK_PARAMS] = postbackParams }
        queryMap.putAll(NetworkUtils.getDefaultParams())
        return withContext(Dispatchers.IO) {
            try {
                // Unlike the other calls, this takes a full URL built from the base URL and the
                // trivia path.
                val data = rewardsService.fetchTriviaRewards(
                    ApiBaseUrlProvider.getBaseUrl(null) + TRIVIA_PAGE_DETAILS_PATH,
                    queryMap
                )

                // A non-success status and a thrown exception both collapse to null here.
                if (data.status == SUCCESS) {
                    data
                } else {
                    null
                }
            } catch (e: Exception) {
                null
            }.run {
                // A null from the step above becomes an error with the generic message. So, unlike
                // the other calls, a plain non-success status here also carries that message.
                this?.run {
                    NetworkResource.success(this)
                } ?: NetworkResource.error(
                    ResourceUtils.getString(R.string.something_went_wrong_generic)
                )
            }
        }
    }

    override suspend fun hitAndObserveLoyaltyRewardsApi(
        postbackParams: String?
    ): NetworkResource<ReferralScratchCardDataWrapper> {
        // Same request shape as the zpay call, with service_type set to "loyalty".
        val queryMap = hashMapOf<String, Any?>(KEY_SERVICE_TYPE to SERVICE_TYPE_LOYALTY)
        postbackParams?.let { queryMap[POSTBACK_PARAMS] = postbackParams }
        queryMap.putAll(NetworkUtils.getDefaultParams())

        return withContext(Dispatchers.IO) {
            try {
                val data = rewardsService.fetchLoyaltyRewards(
                    queryMap
                )

                if (data.status == SUCCESS) {
                    NetworkResource.success(data)
                } else {
                    NetworkResource.error()
                }
            } catch (e: Exception) {
                NetworkResource.error(
                    ResourceUtils.getString(R.string.something_went_wrong_generic)
                )
            }
        }
    }

    override fun fetchCachedData(): Any {
        val headers = HashMap<String, String>()
        headers.putAll(NetworkUtils.getDefaultParams())
        headers[KEY_USE_CASE] = USE_CASE_RESTAURANT_REWARDS
        headers[KEY_COUNTRY_ID] = BasePreferencesManager.getInt(APP_START_COUNTRY_ID, 1).toString()

        // Always fails after requesting the location instance.
        LocationFetcherBinder.instance
        throw NullPointerException()
    }

    override suspend fun hitAndObserveZplRewardsApi(
        postbackParams: String?,
        gateway: String?,
        planName: String?
    ): NetworkResource<ReferralScratchCardDataWrapper> {
        val queryMap = hashMapOf<String, Any?>(KEY_SERVICE_TYPE to SERVICE_TYPE_ZPL)
        // Despite the name, this map is passed as the payload argument and holds the postback
        // token plus default params. The query map holds only service_type and plan_name.
        val headers = HashMap<String, Any>()
        postbackParams?.let { headers[POSTBACK_PARAMS] = postbackParams }
        headers.putAll(NetworkUtils.getDefaultParams())

        // plan_name is sent only when non-null. A null plan leaves the query with just
        // service_type.
        planName?.let { queryMap[PLAN_NAME] = planName }

        return withContext(Dispatchers.IO) {
            try {
                // Only the exact value "gateway" selects the Gw endpoint. A null or any other
                // gateway value uses fetchZplRewards.
                val data = if (gateway == GATEWAY) {
                    rewardsService.fetchZplRewardsGw(
                        payload = headers,
                        queryMap
                    )
                } else {
                    rewardsService.fetchZplRewards(
                        payload = headers,
                        queryMap
                    )
                }

                // The result is null-checked before its status is read. A null result ends as an
                // error without a message.
                if (data != null && data.status == SUCCESS) {
                    NetworkResource.success(data)
                } else {
                    NetworkResource.error()
                }
            } catch (e: Exception) {
                NetworkResource.error(
                    ResourceUtils.getString(R.string.something_went_wrong_generic)
                )
            }
        }
    }
}
