/*
 * Builds a send-message request of type location from queued message data and sends it through the
 * repository's chat API service, returning whatever that call returns.
 */
package com.zomato.chatsdk.repositories

import com.zomato.chatsdk.chatcorekit.network.request.ParentMessageRequest
import com.zomato.chatsdk.chatcorekit.network.request.SendMessageRequest
import com.zomato.chatsdk.chatcorekit.network.service.ApiEndpoints
import com.zomato.chatsdk.repositories.data.LocationMessageQueueData
import com.zomato.chatsdk.repositories.data.SendMessageQueueData

/**
 * A missing caption is sent as an empty message, a parent reference is added only when the replied
 * message has an internal id, and clientId stays null without sending client info.
 */
internal suspend fun ChatSDKMainActivityRepo.sendLocationMessageRequest(
    conversationId: String,
    locationMeta: LocationMessageQueueData,
    messageInternalId: String,
    messageToSend: SendMessageQueueData
) = chatCoreApiService.sendUserMessageRequest(
    ApiEndpoints.getUrl("user/users/sendMessage"),
    SendMessageRequest(
        conversationId = conversationId,
        message = locationMeta.caption ?: "",
        messageId = messageInternalId,
        parentMessage = messageToSend.replyMessage?.internalMessageId?.let { ParentMessageRequest(it) },
        messageType = "location",
        latitude = locationMeta.latitude,
        longitude = locationMeta.longitude,
        pillId = messageToSend.pillId,
        clientId = messageToSend.sendingMessageClientInfo?.getClientId()
    )
)
