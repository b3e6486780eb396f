/*
 * Fetches restaurant details, socket events, chat and ticket tokens, secondary config and the
 * current user profile from ConfigsAPI, returning each as a Result. Every method follows the same
 * path: it switches to the dispatcher held by BaseRepo, builds the API call, runs it with
 * execute(), and lets safeApiCall turn the outcome into a Result. No state is kept between calls,
 * and the methods can be called in any order.
 */
package com.application.services.partner.data.repos

import com.application.services.partner.data.model.Restaurant
import com.application.services.partner.data.model.SecondaryConfig
import com.application.services.partner.data.model.SecondaryConfigApiResponse
import com.application.services.partner.data.model.chat.ChatAccessTokenResponse
import com.application.services.partner.data.model.chat.GetAccessAndPayloadTokensResponse
import com.application.services.partner.data.model.login.UserProfileResponse
import com.application.services.partner.data.model.socket.SocketEventsResponse
import com.application.services.partner.network.ConfigsAPI
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The dispatcher defaults to Dispatchers.Default and is handed to BaseRepo, so callers or tests
 * may supply a different one.
 */
class ConfigsRepo(
    val configsApi: ConfigsAPI,
    defaultDispatcher: CoroutineDispatcher = Dispatchers.Default
) : BaseRepo(defaultDispatcher) {

    /**
     * The restaurantId may be null and is forwarded unchecked; the repo adds no validation of its
     * own.
     */
    suspend fun fetchResDetails(
        restaurantId: String?
    ): Result<Restaurant> = withContext(dispatcher) {
        safeApiCall<Restaurant> {
            configsApi.fetchResDetails(restaurantId = restaurantId).execute()
        }
    }

    suspend fun fetchSocketEvents(
    ): Result<SocketEventsResponse> = withContext(dispatcher) {
        safeApiCall<SocketEventsResponse> {
            configsApi.fetchSocketEvents().execute()
        }
    }

    /**
     * The queryMap goes to the API exactly as given, so the caller decides which query keys are
     * sent.
     */
    suspend fun fetchAccessAndPayloadTokens(
        queryMap: HashMap<String, String>
    ): Result<GetAccessAndPayloadTokensResponse> = withContext(dispatcher) {
        safeApiCall<GetAccessAndPayloadTokensResponse> {
            configsApi.fetchAccessAndPayloadTokens(queryMap = queryMap).execute()
        }
    }

    /**
     * This and the next three methods share one shape and one response type, differing only in the
     * ConfigsAPI endpoint they call.
     */
    suspend fun getChatPayloadToken(queryMap: HashMap<String, String>): Result<ChatAccessTokenResponse> = withContext(dispatcher) {
        safeApiCall<ChatAccessTokenResponse> {
            configsApi.getChatPayloadToken(queryMap).execute()
        }
    }

    suspend fun getMxChatPayloadToken(queryMap: HashMap<String, String>): Result<ChatAccessTokenResponse> = withContext(dispatcher) {
        safeApiCall<ChatAccessTokenResponse> {
            configsApi.getMxChatPayloadToken(queryMap).execute()
        }
    }

    suspend fun getKamChatPayloadToken(queryMap: HashMap<String, String>): Result<ChatAccessTokenResponse> = withContext(dispatcher) {
        safeApiCall<ChatAccessTokenResponse> {
            configsApi.getKamChatPayloadToken(queryMap).execute()
        }
    }

    suspend fun getTicketPayloadToken(queryMap: HashMap<String, String>): Result<ChatAccessTokenResponse> = withContext(dispatcher) {
        safeApiCall<ChatAccessTokenResponse> {
            configsApi.getTicketPayloadToken(queryMap).execute()
        }
    }

    suspend fun getChatAccessToken(): Result<ChatAccessTokenResponse> = withContext(dispatcher) {
        safeApiCall<ChatAccessTokenResponse> {
            configsApi.getChatAccessToken().execute()
        }
    }

    /**
     * The map runs after withContext returns, so it executes on the caller's context, and it
     * reduces a successful SecondaryConfigApiResponse to its config.
     */
    suspend fun getSecondaryConfigApiResponse(merchantCode: String?): Result<SecondaryConfig> =
        withContext(dispatcher) {
            safeApiCall<SecondaryConfigApiResponse> {
                configsApi.getSecondaryConfigApiResponse(merchantCode).execute()
            }
        }.map { response -> response.config }


    suspend fun getCurrentUserProfile(): Result<UserProfileResponse> = withContext(dispatcher) {
        safeApiCall<UserProfileResponse> {
            configsApi.getCurrentUserProfile().execute()
        }
    }


    companion object {
        const val DEFAULT_VALUE = 0
    }
}
