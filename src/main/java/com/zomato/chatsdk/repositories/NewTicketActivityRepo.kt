/*
 * Fetches the app config and the new-ticket form and raises tickets, each by the same steps: the
 * request runs in safeApiCall, the response goes through l0.throwOnFailure, and any Exception is
 * reported with the endpoint URL and mapped by ExceptionMapper into an error ChatCoreBaseResponse,
 * so these calls return it instead of throwing. Media upload members are delegated to
 * dynamicFormMediaUploadHelper, which is given the same coroutine scope through attachScope and
 * cancelScope.
 */
package com.zomato.chatsdk.repositories

import kotlinx.coroutines.CoroutineScope
import com.google.android.play.core.splitinstall.l0
import com.zomato.android.locationkit.data.ExceptionMapper
import com.zomato.chatsdk.chatcorekit.network.request.FormResponse
import com.zomato.chatsdk.chatcorekit.network.request.RaiseTicketRequest
import com.zomato.chatsdk.chatcorekit.network.response.AppConfigResponse
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreBaseResponse
import com.zomato.chatsdk.chatcorekit.network.response.NewTicketFormApiData
import com.zomato.chatsdk.chatcorekit.network.response.RaiseTicketResponse
import com.zomato.chatsdk.chatcorekit.utils.ChatJsonUtils
import com.zomato.chatsdk.chatcorekit.network.service.ApiEndpoints
import com.zomato.chatsdk.chatcorekit.network.service.TicketCoreApiService
import com.zomato.chatsdk.repositories.shared.ChatDynamicFormMediaUploadHelper
import com.zomato.chatsdk.repositories.shared.ChatDynamicFormMediaUploadHelperImpl

/**
 * The default helper is built from the same two services, and the delegation target is fixed at
 * construction, so a helper passed in serves every delegated member.
 */
class NewTicketActivityRepo(
    private val chatCoreApiService: TicketCoreApiService,
    private val normalClientService: TicketCoreApiService,
    private val dynamicFormMediaUploadHelper: ChatDynamicFormMediaUploadHelper = ChatDynamicFormMediaUploadHelperImpl(
        chatCoreApiService, normalClientService
    ),
) : ChatSDKBaseRepo(), ChatDynamicFormMediaUploadHelper by dynamicFormMediaUploadHelper {

    // Both the base repo and the upload helper get the scope
    override fun attachScope(scope: CoroutineScope) {
        // Both supertypes declare attachScope, so the qualified super call picks the base repo's
        // version before the helper gets the same scope.
        super<ChatSDKBaseRepo>.attachScope(scope)
        dynamicFormMediaUploadHelper.attachScope(scope)
    }

    override fun cancelScope() {
        // Each part was handed the scope in attachScope, so each is cancelled here.
        super<ChatSDKBaseRepo>.cancelScope()
        dynamicFormMediaUploadHelper.cancelScope()
    }

    suspend fun callGetAppConfig(): ChatCoreBaseResponse<AppConfigResponse> {
        return try {
            val response = safeApiCall {
                chatCoreApiService.getAppConfig(ApiEndpoints.buildUrl("user/appConfigV2"))
            }
            // The response is returned only if this call returns normally; whatever it throws
            // lands in the catch below, just like a failure inside safeApiCall.
            l0.throwOnFailure(response)
            response
        } catch (e: Exception) {
            // The URL is rebuilt from the same path so the report names the failing endpoint, and
            // the exception then becomes an error response instead of propagating.
            l0.reportChatApiError(ApiEndpoints.buildUrl("user/appConfigV2"), e)
            ExceptionMapper.toErrorResponse(e, ChatCoreBaseResponse)
        }
    }

    /**
     * Same steps as callGetAppConfig, against user/users/form.
     */
    suspend fun callGetNewTicketForm(): ChatCoreBaseResponse<NewTicketFormApiData> {
        return try {
            val response = safeApiCall {
                chatCoreApiService.getNewTicketForm(ApiEndpoints.buildUrl("user/users/form"))
            }
            l0.throwOnFailure(response)
            response
        } catch (e: Exception) {
            l0.reportChatApiError(ApiEndpoints.buildUrl("user/users/form"), e)
            ExceptionMapper.toErrorResponse(e, ChatCoreBaseResponse)
        }
    }

    suspend fun callRaiseTicket(body: ArrayList<FormResponse>): ChatCoreBaseResponse<Any> {
        return try {
            val response = safeApiCall {
                // The answers are wrapped in RaiseTicketRequest; the data comes back typed as Any,
                // which raiseTicket re-reads.
                chatCoreApiService.raiseNewTicket(ApiEndpoints.buildUrl("user/users/raiseTicket"), RaiseTicketRequest(body))
            }
            l0.throwOnFailure(response)
            response
        } catch (e: Exception) {
            l0.reportChatApiError(ApiEndpoints.buildUrl("user/users/raiseTicket"), e)
            ExceptionMapper.toErrorResponse(e, ChatCoreBaseResponse)
        }
    }

    /**
     * Raises the ticket with the answers of the form's sections (mediaList). The payload token
     * already travels with the chat calls (ChatCoreManager.setPayloadToken), so it is not sent
     * again; the answer body is read as a RaiseTicketResponse.
     */
    @Suppress("UNUSED_PARAMETER")
    suspend fun raiseTicket(payloadToken: String?): ChatCoreBaseResponse<RaiseTicketResponse> {
        val response = callRaiseTicket(androidx.constraintlayout.motion.widget.TokenMigrationCallback.formResponses(mediaList))
        // The untyped data is serialised to JSON and parsed as RaiseTicketResponse; null data, or
        // a parse result that is not a RaiseTicketResponse, leaves data null.
        val data = response.data
            ?.let { ChatJsonUtils.toJson(it) }
            ?.let { ChatJsonUtils.fromJson(RaiseTicketResponse::class.java, it) as? RaiseTicketResponse }
        // Status, error and metadata pass through unchanged, so a failed call still carries its
        // error with null data.
        return ChatCoreBaseResponse(response.status, data, response.error, response.metadata)
    }
}
