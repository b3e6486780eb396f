package com.zomato.chatsdk.init

import android.os.Bundle
import com.zomato.chatsdk.chatcorekit.init.ChatSdkAuthResult
import com.zomato.chatsdk.chatcorekit.init.ChatSdkErrorData
import com.zomato.chatsdk.activities.NewTicketActivity
import java.io.Serializable
import java.util.HashMap

/**
 * This is the host app's contract that initialize() stores. It also carries the UI and server
 * settings from the two parent interfaces.
 */
interface ChatSdkInitInterface : ChatSdkUiConfig, ChatSdkConfig {

    /**
     * The user and config data pass through as Serializable, so they can travel in intents and
     * bundles.
     */
    suspend fun fetchUserData(): Serializable
    suspend fun refreshData(messagesListData: Serializable): Serializable
    fun openNewTicket(newTicketActivity: NewTicketActivity?, cityId: String)
    suspend fun fetchConfig(): ChatSdkAuthResult
    fun getAppVersion(): String
    fun getPayloadVars(): HashMap<String, String>
    fun trackEvent(eventCategory:String,eventAction:String,eventValue:Boolean)
    /**
     * The return value is nullable, so callers must handle a null result.
     */
    suspend fun processBundleData(mediaData: Serializable?, bundle: Bundle?): ChatSdkErrorData
    fun logScreen(context:String)
    fun logMessage(message:String)
    fun getUserToken():String
    fun reportException(throwable: Throwable)
    fun clearSession()
    fun setSessionToken(token:String)

    fun saveUserData(userId: String, token: String, name: String)

    /** The chat's config, under the name the host app also asks it by. */
    suspend fun getConfig(): Serializable? = fetchConfig()

    /** Told when a chat screen is created; hosts that track it override this. */
    fun onChatActivityCreated() {}

    /** Told when a chat request gets a 5xx answer; hosts that track it override this. */
    fun onServerError() {}

    /** The device's push (FCM) token, or null where the host keeps none. */
    fun getFcmToken(): String? = null
  }
