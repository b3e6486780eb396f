/*
 * Holds the fields shared by chat tracking events and flattens them into a map keyed by snake_case
 * names; subclasses override the open properties and toEventMap to add their own fields.
 */
package com.zomato.chatsdk.chatcorekit.tracking

open class UnifiedChatEventsTableBuilder (
    open var eventName: String? = null,
    open val hostId: Int? = null,
    open val channelId: Int? = null,
    open val businessId: Int? = null,
    open val ticketId: Int? = null,
    open val conversationId: String? = null,
    open val chatSessionId: String? = null,
    open val traceId: String? = null,
    open val sdkVersion: String? = null,
    open val appVersion: String? = null, // App version
    open var httpCode: Int? = null, // httpCode
    open var errorMessage: String? = null, // Error message
    open var metadata: HashMap<String, String>? = null, // metadata
    open val clientId: Int? = null,
    val issueId: String? = null
) {
    /**
     * Each call returns a new map holding all fifteen keys, keeping null values rather than
     * dropping them. Properties are read through their getters, so a subclass override of any of
     * them supplies the value here.
     */
    open fun toEventMap() : HashMap<String, Any?> {
        val hashMap = HashMap<String, Any?>()
        hashMap["event_name"] = eventName
        hashMap["host_id"] = hostId
        hashMap["client_id"] = clientId
        hashMap["channel_id"] = channelId
        hashMap["business_id"] = businessId
        hashMap["issue_id"] = issueId
        hashMap["ticket_id"] = ticketId
        hashMap["conversation_id"] = conversationId
        hashMap["chat_session_id"] = chatSessionId
        hashMap["trace_id"] = traceId
        hashMap["sdk_version"] = sdkVersion
        hashMap["app_version"] = appVersion
        hashMap["http_code"] = httpCode
        hashMap["error_message"] = errorMessage
        hashMap["metadata"] = metadata
        return hashMap
    }
}
