package com.zomato.chatsdk.repositories

import com.zomato.chatsdk.chatcorekit.network.request.ParentMessageRequest
import com.zomato.chatsdk.chatcorekit.network.request.SendMessageRequest
import com.zomato.chatsdk.chatcorekit.network.service.ApiEndpoints
import com.zomato.chatsdk.repositories.data.LocationMessageQueueData
import com.zomato.chatsdk.repositories.data.SendMessageQueueData

/**
 * Sends a shared location as a "location" message; a missing caption goes out as an empty string,
 * and no parent is set unless the reply has an internal id.
 */
internal suspend fun ChatSDKMainActivityRepo.sendLocationMessageRequest(
    conversationId: String,
    locationMeta: LocationMessageQueueData,
    messageInternalId: String,
    messageToSend: SendMessageQueueData
) = apiService.sendUserMessageRequest(
    ApiEndpoints.getUrl("user/users/sendMessage"),
    SendMessageRequest(
        conversation_id = conversationId,
        message = locationMeta.caption ?: "",
        internal_message_id = messageInternalId,
        parent_message_id = messageToSend.replyMessage?.internalMessageId?.let { ParentMessageRequest(it) },
        type = "location",
        latitude = locationMeta.latitude,
        longitude = locationMeta.longitude,
        sender_pill_id = messageToSend.pillId,
        sending_message_client_data = messageToSend.sendingMessageClientData?.clientId
    )
)
