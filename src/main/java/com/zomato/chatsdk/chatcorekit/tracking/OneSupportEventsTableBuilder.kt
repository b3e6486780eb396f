/*
 * Extends the unified event builder with support-flow details such as page, journey, message, form
 * and component ids, and flattens them together with the shared fields into one event map. Fields
 * declared var, including eventName, httpCode, errorMessage and metadata, can be set after
 * construction and are read when toEventMap runs.
 */
package com.zomato.chatsdk.chatcorekit.tracking

class OneSupportEventsTableBuilder (
    override var eventName: String? = null,
    override val hostId: Int? = null,
    override val channelId: Int? = null,
    override val businessId: Int? = null,
    override val ticketId: Int? = null,
    override val conversationId: String? = null,
    override val chatSessionId: String? = null,
    override val traceId: String? = null,
    override  val sdkVersion: String? = null,
    override val appVersion: String? = null, // App version
    override var httpCode: Int? = null, // httpCode
    override var errorMessage: String? = null, // Error message
    override var metadata: HashMap<String, String>? = null, // metadata
    override val clientId: Int? = null,
    val issueID: Int? = null,
    var url: String? = null,
    var pageId: String? = null,
    var previousPageId: String? = null,
    var journeyVariableId: String? = null,
    var previousJourneyVariableId: String? = null,
    var previousInternalMessageId: String? = null,
    val messageId: String? = null,
    val internalMessageId: String? = null,
    var formData: String? = null,
    var journeyId: String? = null,
    var componentId: String? = null,
    var componentType: String? = null,
    var customReplyBoxEnabled: Boolean? = null
) : UnifiedChatEventsTableBuilder() {
    /**
     * Builds a fresh map on each call and puts every key even when its value is null. Unlike the
     * base map, this one stores the client id under "client" rather than "client_id". Its issue_id
     * comes from the Int issueID, because the base issueId is never passed and stays null.
     */
    override fun toEventMap(): HashMap<String, Any?> {
        val hashMap = HashMap<String, Any?>()
        hashMap["event_name"] = eventName
        hashMap["host_id"] = hostId
        hashMap["client"] = clientId
        hashMap["channel_id"] = channelId
        hashMap["business_id"] = businessId
        hashMap["ticket_id"] = ticketId
        hashMap["conversation_id"] = conversationId
        hashMap["chat_session_id"] = chatSessionId
        hashMap["trace_id"] = traceId
        hashMap["sdk_version"] = sdkVersion
        hashMap["app_version"] = appVersion
        hashMap["http_code"] = httpCode
        hashMap["error_message"] = errorMessage
        // The metadata map is stored by reference, so later changes to it also appear in the event
        // map.
        hashMap["metadata"] = metadata
        hashMap["issue_id"] = issueID
        hashMap["url"] = url
        hashMap["message_id"] = messageId
        hashMap["internal_message_id"] = internalMessageId
        hashMap["form_data"] = formData
        hashMap["journey_id"] = journeyId
        hashMap["component_id"] = componentId
        hashMap["component_type"] = componentType
        hashMap["page_id"] = pageId
        hashMap["previous_page_id"] = previousPageId
        hashMap["journey_variable_id"] = journeyVariableId
        hashMap["previous_journey_variable_id"] = previousJourneyVariableId
        hashMap["previous_internal_message_id"] = previousInternalMessageId
        hashMap["custom_reply_box_enabled"] = customReplyBoxEnabled
        return hashMap
    }
}
