/*
 * Answers the chat SDK's callbacks for the partner app: most settings are read from
 * PartnerSettings, and most logging, lifecycle and session callbacks do nothing. The token work is
 * suspending. fetchUserData and fetchConfig both run fetchAccessToken, and processBundleData runs
 * fetchPayloadToken, which picks a ConfigManager call or fetchHpPayloadToken from the payload's
 * flow keys. Each fetch yields a Kotlin Result, which is turned into an SDK result: code 200 with
 * data on success, otherwise the ServerException's HTTP code or -1 with null data. The class holds
 * no fields, so any state between calls lives in PartnerSettings and ConfigManager.
 */
package com.application.services.partner.chatsdk

import android.os.Bundle
import com.application.services.partner.R
import com.application.services.partner.data.model.chat.ChatAccessTokenResponse
import com.application.services.partner.exception.ServerException
import com.application.services.partner.utils.PartnerSettings
import com.application.services.partner.utils.ConfigManager
import com.elsavo.app.v2.network.NetworkErrorMapper
import com.elsavo.network.ApiServiceFactory
import com.elsavo.network.NetworkConstants
import com.zomato.chatsdk.activities.NewTicketActivity
import com.zomato.chatsdk.chatcorekit.init.ChatSdkAuthResult
import com.zomato.chatsdk.chatcorekit.init.ChatSdkErrorData
import com.zomato.chatsdk.chatcorekit.init.ChatSdkErrorType
import com.zomato.chatsdk.chatcorekit.init.ChatSdkFetchAccessAndPayloadTokensData
import com.zomato.chatsdk.chatcorekit.init.UserAuthData
import com.zomato.chatsdk.chatcorekit.utils.ChatJsonUtils
import com.zomato.chatsdk.init.ChatSdkInitInterface
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.commons.helpers.ResourceUtils
import java.io.Serializable
import java.util.HashMap
import kotlin.coroutines.cancellation.CancellationException

class ChatSDKInitInterfaceImpl : ChatSdkInitInterface {
    override fun getAccentColor(): ColorData
        = ColorData("blue", "500")

    override fun enableLogging() {
    }

    override fun getApiKey() {
    }


    override fun getAppVersion(): String
        = "6.0.3"


    override fun getBaseUrl(): String {
        // The value is read from PartnerSettings.cookieValue on each call, so a change there takes
        // effect without rebuilding this object.
        return PartnerSettings.cookieValue
    }

    override fun isStagingServerEnabled(): Boolean {
        // The stored flag is read on every call, and an absent key counts as false.
        return PartnerSettings.getBoolean("staging_enabled", false)
    }

    override fun getLanguage(): String {
        // Returns the resolved text of a string resource, so the value follows the resource
        // configuration in effect when it is called.
        return ResourceUtils.getString(R.string.chat_sdk_os_downtime_header_title)
    }

    override fun clearCache() {
    }

    override fun getSSLPinningState() {
    }

    override fun getPayloadVars(): HashMap<String, String> {
        // A new empty map is built on each call, so the SDK gets no extra payload variables, and
        // changing one returned map never affects later calls.
        return HashMap<String, String>()
    }

    override fun getStatusBarColor(chatSdkErrorType: ChatSdkErrorType): Int {
        // Maps each error type to a string resource id, and any type not listed falls to
        // something_went_wrong; for example, RETRY yields R.string.chat_sdk_retry_text.
        when (chatSdkErrorType) {
            ChatSdkErrorType.RETRY -> return R.string.chat_sdk_retry_text
            ChatSdkErrorType.NO_INTERNET_STATE -> return R.string.chat_sdk_no_internet_banner_text
            ChatSdkErrorType.FORBIDDEN_PAGE -> return R.string.chat_sdk_forbidden_page_text
            ChatSdkErrorType.RETRY_LIMIT_EXCEEDED -> return R.string.chat_sdk_retry_exceeded_text
            else -> return R.string.something_went_wrong
        }
    }

    override fun getToolbarColor(chatSdkErrorType: ChatSdkErrorType): Int {
        // Only FORBIDDEN_PAGE and RETRY_LIMIT_EXCEEDED get the no-internet drawable; every other
        // type, NO_INTERNET_STATE included, gets ic_something_went_wrong.
        when (chatSdkErrorType) {
            ChatSdkErrorType.FORBIDDEN_PAGE -> return R.drawable.ic_no_internet_mobile_view
            ChatSdkErrorType.RETRY_LIMIT_EXCEEDED -> return R.drawable.ic_no_internet_mobile_view
            else -> return R.drawable.ic_something_went_wrong
        }
    }

    override fun getUserToken(): String {
        // The SDK's user token is the same stored value that getUserId returns.
        return PartnerSettings.getUserId()
    }

    /** The partner user's id (MerchantApp reports it into request metrics). */
    fun getUserId(): String = PartnerSettings.getUserId()

    /** The FCM token the app registered (saved under "fcm_access_token", as HPEventCallback reads it). */
    override fun getFcmToken(): String = PartnerSettings.getString("fcm_access_token", "")

    /**
     * The logging callbacks are empty, so SDK messages and screen names are dropped.
     */
    override fun logMessage(msg: String) {
    }

    override fun logScreen(fragmentName: String) {
    }

    override fun onAppBackground() {
    }

    override fun onAppForeground() {
    }

    override fun onLogout() {
    }

    suspend fun fetchPayloadToken(
        payLoadData: Serializable?,
        customHeaders: Bundle?
    ): ChatSdkErrorData {


        // A payload that is not a HashMap becomes null here instead of throwing; the cast is
        // unchecked, so the entry types are not verified.
        val payloadData = payLoadData as? HashMap<String, String>
        val flowData = ChatJsonUtils.toStringMap(payloadData)

        // The token source is chosen from the flow description in the payload.
        val token = when {
            // The branch order matters: source "hp" wins over any flowType, and a messaging flow
            // with a missing or unknown flowTypeSecondary, like any flow that matches nothing,
            // falls to getChatPayloadToken.
            flowData["source"] == "hp" -> fetchHpPayloadToken(flowData)
            flowData["flowType"] == "ticketing" -> ConfigManager.getTicketPayloadToken(
                flowData
            )
            flowData["flowType"] == "messaging" -> when (flowData["flowTypeSecondary"]) {
                "mx_chat" -> ConfigManager.getMxChatPayloadToken(
                    flowData
                )
                "kam_chat" -> ConfigManager.getKamChatPayloadToken(
                    flowData
                )
                else -> ConfigManager.getChatPayloadToken(
                    flowData
                )

            }
            else -> ConfigManager.getChatPayloadToken(flowData)
        }

        // On success the token goes in the second field with 200. For example, a ServerException
        // with httpResponseCode 403 gives ChatSdkErrorData(403, null), and any other failure gives
        // -1.
        val data = token.getOrNull()?.let {
            ChatSdkErrorData(200, it.token)
        } ?: run {

            ChatSdkErrorData(
                (token.exceptionOrNull() as? ServerException)?.httpResponseCode
                    ?: -1,
                null
            )
        }
        return data
    }

    suspend fun fetchAccessAndPayloadTokens(
        payLoadData: Serializable?
    ): Serializable? {
        val payloadData = payLoadData as? HashMap<String, String>
        val flowData = ChatJsonUtils.toStringMap(payloadData)
        // A failed fetch reports the server's HTTP code, or -1, with null tokens.
        val result = ConfigManager.fetchAccessAndPayloadTokens(flowData)
        val response = result.getOrNull()

        val id = PartnerSettings.getUserId()
        val photoUrl = null
        // name is null when no user data is stored.
        val name: String? = PartnerSettings.getUserData()?.userName
        val userId = id
        // The constant 2 is passed as clientId, the same fallback fetchAccessToken uses when the
        // server sends no clientId.
        val chatToken = 2
        // The response's accessToken becomes UserAuthData.chatToken, while its payloadToken is
        // returned in its own field.
        val payloadToken = response?.accessToken
        return ChatSdkFetchAccessAndPayloadTokensData(
            httpCode = if (response != null) 200
                else (result.exceptionOrNull() as? ServerException)?.httpResponseCode ?: -1,
            userAuthData = UserAuthData(
                chatToken = payloadToken,
                clientId = chatToken,
                consumerId = userId,
                name = name,
                userName = null,
                photoUrl = photoUrl
            ),
            payloadToken = response?.payloadToken
        )
    }

    override suspend fun fetchUserData(): Serializable {
        // The SDK's user data is the whole auth result from fetchAccessToken, which the override
        // returns as a Serializable.
        return fetchAccessToken()
    }

    override fun onSessionStart() {
    }

    override fun openNewTicket(context: NewTicketActivity?, ticketSource: String) {
    }

    override fun refreshTheme() {
    }

    override fun reportException(e: Throwable) {
    }

    override fun saveUserData(id: String, chatToken: String, payloadToken: String) {
    }

    override fun setSessionToken(sessionToken: String) {
    }

    override fun trackEvent(eventName: String, chatOpenFromScreen: String, isOffline: Boolean) {
    }

    override fun clearSession() {
    }

    suspend fun fetchAccessToken(): ChatSdkAuthResult {
        // ConfigManager fetches the token, and this method only maps the result. On success, a
        // missing clientId falls back to 2 and a missing stored user name to an empty string,
        // while consumerId always comes from the stored user id.
        val result = ConfigManager.getChatToken()
        return result.getOrNull()?.let {
            ChatSdkAuthResult(
                200,
                UserAuthData(
                    chatToken = it.token,
                    clientId = it.clientId ?: 2,
                    consumerId = PartnerSettings.getUserId(),
                    name = PartnerSettings.getUserData()?.userName ?: "",
                    userName = it.userName,
                    photoUrl = null
                )
            )
        } ?: ChatSdkAuthResult(
            (result.exceptionOrNull() as? ServerException)?.httpResponseCode ?: -1,
            null
        )
    }

    suspend fun fetchHpPayloadToken(flowData: HashMap<String, String>): Result<ChatAccessTokenResponse> {
        // flowData is posted to this endpoint, and the call's two other map arguments are left
        // empty.
        val apiEndPoint = NetworkConstants.Endpoints.chatPayloadTokenUrl

        // An exception from the network call is returned as the failure, keeping its cause and
        // any HTTP code; cancellation is passed on.
        val response = try {
            NetworkErrorMapper.netCall<ChatAccessTokenResponse>(apiEndPoint) {
                ApiServiceFactory.api.post(apiEndPoint, hashMapOf(), flowData, hashMapOf())
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            return Result.failure(e)
        }

        
        // A missing body has no ServerException, so fetchPayloadToken reports it with status -1.
        return response?.data?.let { Result.success(it) } ?: Result.failure(Exception())
    }

    /**
     * The chat's config is served by the same call as the access token.
     */
    override suspend fun fetchConfig(): ChatSdkAuthResult {
        return fetchAccessToken()
    }

    /**
     * The app keeps no data of its own on the messages list, so the list comes back as it was
     * given.
     */
    override suspend fun refreshData(messagesListData: Serializable): Serializable {
        return messagesListData
    }

    /**
     * The bundle's payload is exchanged for the payload token: the token comes back in
     * errorMessage with the status code (see fetchPayloadToken).
     */
    override suspend fun processBundleData(mediaData: Serializable?, bundle: Bundle?): ChatSdkErrorData {
        return fetchPayloadToken(mediaData, bundle)
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
