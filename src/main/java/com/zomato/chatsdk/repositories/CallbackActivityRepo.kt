/*
 * Wraps four callback and pub-sub HTTP calls of the chat service in suspend functions that return
 * a ChatCoreBaseResponse rather than rethrowing any Exception. Each function builds its URL from a
 * fixed path with ApiEndpoints.url and runs the service call inside the inherited safeApiCall. On
 * any Exception it reports the URL and the exception, then returns the value from
 * ExceptionMapper.mapException. The repository keeps no state beyond the injected service, so the
 * calls can be made in any order.
 */
package com.zomato.chatsdk.repositories

import com.google.android.play.core.splitinstall.l0
import com.zomato.android.locationkit.data.ExceptionMapper
import com.zomato.chatsdk.chatcorekit.network.request.CallbackRequestParams
import com.zomato.chatsdk.chatcorekit.network.request.CallbackSessionRequest
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreBaseResponse
import com.zomato.chatsdk.chatcorekit.network.response.PubSubConfigResponse
import com.zomato.chatsdk.chatcorekit.network.response.StartCallbackSessionResponse
import com.zomato.chatsdk.chatcorekit.network.service.ApiEndpoints
import com.zomato.chatsdk.chatcorekit.network.service.ChatCoreCallbackApiService

/**
 * Every call follows the same shape: build the endpoint URL, call through safeApiCall, pass the
 * result to l0.throwOnFailure, and map any exception to a response.
 */
class CallbackActivityRepo(
    private val chatCoreApiService: ChatCoreCallbackApiService
) : ChatSDKBaseRepo() {

    /**
     * payloadToken and action may both be null, and both go unchanged into the
     * CallbackSessionRequest body.
     */
    suspend fun callGetOrCreateCallbackSession(
        payloadToken: String?,
        action: CallbackRequestParams?
    ): ChatCoreBaseResponse<StartCallbackSessionResponse> {
        return try {
            val url = ApiEndpoints.url("user/users/callback/getOrCreateConversation")
            val request = CallbackSessionRequest(payloadToken, action)
            val response = safeApiCall { chatCoreApiService.getOrCreateCallbackRequest(url, request) }
            // l0.throwOnFailure runs only after safeApiCall returns, so a throw from either of the two
            // lands in the catch below and is reported through reportChatApiError.
            l0.throwOnFailure(response)
            // Reached only when neither safeApiCall nor the failure check threw, so the service
            // response is returned as it came.
            response
        } catch (e: Exception) {
            // The URL is rebuilt here because url exists only inside the try block, so this path
            // string must match the one above for the error to name the endpoint that was called.
            l0.reportChatApiError(ApiEndpoints.url("user/users/callback/getOrCreateConversation"), e)
            // The caller gets a response built from the caught exception together with the
            // ChatCoreBaseResponse companion.
            ExceptionMapper.mapException(e, ChatCoreBaseResponse)
        }
    }

    /**
     * Sends only the URL, with no request body, yet its payload has the same
     * StartCallbackSessionResponse type as the create call.
     */
    suspend fun callCancelCallbackRequest(): ChatCoreBaseResponse<StartCallbackSessionResponse> {
        return try {
            val url = ApiEndpoints.url("user/users/callback/closeRequest")
            val response = safeApiCall { chatCoreApiService.cancelCallbackRequest(url) }
            l0.throwOnFailure(response)
            response
        } catch (e: Exception) {
            l0.reportChatApiError(ApiEndpoints.url("user/users/callback/closeRequest"), e)
            ExceptionMapper.mapException(e, ChatCoreBaseResponse)
        }
    }

    /**
     * Same flow, but the payload type is PubSubConfigResponse.
     */
    suspend fun callGetPubSubConfig(): ChatCoreBaseResponse<PubSubConfigResponse> {
        return try {
            val url = ApiEndpoints.url("user/pubsubconfig")
            val response = safeApiCall { chatCoreApiService.getPubsubConfig(url) }
            l0.throwOnFailure(response)
            response
        } catch (e: Exception) {
            l0.reportChatApiError(ApiEndpoints.url("user/pubsubconfig"), e)
            ExceptionMapper.mapException(e, ChatCoreBaseResponse)
        }
    }

    /**
     * Like callCancelCallbackRequest, sends only the URL and returns a
     * StartCallbackSessionResponse payload.
     */
    suspend fun requestCallAgain(): ChatCoreBaseResponse<StartCallbackSessionResponse> {
        return try {
            val url = ApiEndpoints.url("user/users/callback/requestCallAgain")
            val response = safeApiCall { chatCoreApiService.requestCallbackAgain(url) }
            l0.throwOnFailure(response)
            response
        } catch (e: Exception) {
            l0.reportChatApiError(ApiEndpoints.url("user/users/callback/requestCallAgain"), e)
            ExceptionMapper.mapException(e, ChatCoreBaseResponse)
        }
    }


}
