/*
 * Builds tracking rows and posts them through Jumbo.postEvent. Each tracking call first gets a row
 * from createUnifiedChatTable, which fills in the conversation and session ids from
 * ChatCoreManager's shared data (or empty strings when none is set), the client id and the app
 * version. The caller then sets the event name and metadata and passes the row to postEventTable.
 * Exceptions take the same path under the name "EXCEPTION", and fatal ones also go to the SDK's
 * reportError. Every call reaches ChatCoreManager.getChatSdk, so the SDK config must be set before
 * anything is tracked.
 */
package com.zomato.chatsdk.chatcorekit.tracking

import com.library.zomato.jumbo2.Jumbo
import com.zomato.android.zcommons.baseClasses.FailureCallback
import com.zomato.android.zcommons.baseClasses.FlowStarter
import com.zomato.chatsdk.chatcorekit.utils.ChatCoreManager
import java.net.UnknownHostException

object ChatEventTracker {

    fun trackScreen(screenName: String?, uiType: FlowStarter, uiEventType: FailureCallback, isFinishing: Boolean) {
        // A null screen name returns here, and the next line returns on an empty one, so in both
        // cases nothing is tracked and initialize is never called.
        val screenName = screenName ?: return
        if (screenName.isEmpty()) return
        // Only STARTED and STOPPED add a BREADCRUMB row. Every other event type skips tracking but
        // still reaches initialize below.
        if (uiEventType == FailureCallback.STARTED || uiEventType == FailureCallback.STOPPED) {
            trackEventWithMap("BREADCRUMB", hashMapOf("eventType" to uiEventType.toString(),
                "isFinishing" to isFinishing.toString(), "screen" to screenName))
        }

        ChatCoreManager.getChatSdk().initialize(screenName, uiType.toString(), uiEventType.toString())
    }

    fun postEventTable(
        tableName: String = "unified_chat_events",
        unifiedChatTable: UnifiedChatEventsTableBuilder, url: String = ""
    ) {
        // Posts under tableName, which defaults to "unified_chat_events", with an empty url unless
        // one is given.
        Jumbo.postEvent(tableName, url, unifiedChatTable.toEventMap())
    }

    /**
     * Posts a one-support events row; eventName names the table it goes to.
     */
    fun postEventTable(
        eventName: String,
        oneChatEventsTableBuilder: OneSupportEventsTableBuilder, url: String = ""
    ) {
        Jumbo.postEvent(eventName, url, oneChatEventsTableBuilder.toEventMap())
    }

    fun logException(message: Throwable?, isFatal: Boolean = true) {
        val exception = message ?: return
        // A failed host lookup returns without posting a row or reporting, so these failures are
        // never tracked.
        if (exception is UnknownHostException) return
        val builder = createUnifiedChatTable()
        builder.errorMessage = exception.toString()
        builder.eventName = "EXCEPTION"
        postEventTable(unifiedChatTable = builder)
        // With isFatal false, the exception is only posted as a row and is not passed to
        // reportError.
        if (isFatal) {
            ChatCoreManager.getChatSdk().reportError(exception)
        }
    }

    // The short forms the screens call: an event with up to three details, or with a map.
    fun trackEvent(eventName: String, firstExtra: String? = null, secondExtra: String? = null, thirdExtra: String? = null) =
        trackEventWithDetails(eventName, firstExtra, secondExtra, thirdExtra)

    fun trackEvent(eventName: String, map: Map<String, Any?>) = trackEventWithMap(eventName, map)

    /**
     * Map values may be null or of any type; null values are left out and the rest are passed to
     * ChatJumboEventMetadata.toMap as strings.
     */
    fun trackEventWithMap(eventName: String, map: Map<String, Any?>) {
        val builder = createUnifiedChatTable()
        builder.eventName = eventName
        // Null values are dropped and the rest become strings before toMap. For example, {"a" to
        // 1, "b" to null} becomes {"a" to "1"}.
        builder.metadata = ChatJumboEventMetadata().toMap(map.filterValues { it != null }.mapValuesTo(HashMap()) { it.value.toString() })
        postEventTable(unifiedChatTable = builder)
    }

    fun trackEventWithDetails(eventName: String, firstExtra: String? = null, secondExtra: String? = null, thirdExtra: String? = null) {
        val builder = createUnifiedChatTable()
        builder.eventName = eventName
        // The three extras go into the metadata object itself, and toMap gets null because there
        // is no extra map.
        builder.metadata = ChatJumboEventMetadata(firstExtra = firstExtra, secondExtra = secondExtra, thirdExtra = thirdExtra).toMap(null)
        postEventTable(unifiedChatTable = builder)
    }

    /**
     * Numeric fields start at 0 and the other string fields start empty. Callers then overwrite
     * the event name, metadata or error message as needed. The metadata starts as an empty
     * ChatJumboEventMetadata mapped with toMap(null).
     */
    fun createUnifiedChatTable(): UnifiedChatEventsTableBuilder {
        val metadata = ChatJumboEventMetadata()
        val metadataMap = metadata.toMap(null)
        val clientId = ChatCoreManager.getChatSdk().getClientId()
        val conversationId = ChatCoreManager.getChatCoreData()?.conversationId ?: ""
        val sessionId = ChatCoreManager.getChatCoreData()?.sessionId ?: ""
        ChatCoreManager.getChatSdk().getPlatformVersion()
        val zomatoApp = ChatCoreManager.getChatSdk().getAppVersion()

        return UnifiedChatEventsTableBuilder("", 0, 0, 0, 0, conversationId, sessionId, "", "0.48.8", zomatoApp,
            0, "", metadataMap, clientId, "")
    }

    /**
     * Uses the same defaults as createUnifiedChatTable but builds a one-support row, whose last
     * argument is 0 where the unified row takes an empty string.
     */
    fun createOneSupportTable(): OneSupportEventsTableBuilder {
        val metadata = ChatJumboEventMetadata()
        val metadataMap = metadata.toMap(null)
        val clientId = ChatCoreManager.getChatSdk().getClientId()
        val conversationId = ChatCoreManager.getChatCoreData()?.conversationId ?: ""
        val sessionId = ChatCoreManager.getChatCoreData()?.sessionId ?: ""
        ChatCoreManager.getChatSdk().getPlatformVersion()
        val zomatoApp = ChatCoreManager.getChatSdk().getAppVersion()

        return OneSupportEventsTableBuilder("", 0, 0, 0, 0, conversationId, sessionId, "", "0.48.8", zomatoApp,
            0, "", metadataMap, clientId, 0)
    }
}
