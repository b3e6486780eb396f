package com.zomato.chatsdk.repositories.data

/**
 * A queue row for a message that still has to be sent, stamped with the current time so that
 * deleteExpiredMessages can drop it once it is older than the expiry threshold.
 * [backOffMultiplier] is stored as the row's client id.
 */
fun FailedMessageEntity.Companion.create(
    message: String,
    backOffMultiplier: Int,
    conversationId: String,
    version: Int,
    messageType: String,
    messageId: String,
    userId: String,
    replyMessageData: String?,
    sendingMessageClientData: String?,
    senderLogo: String?,
    senderName: String?
): FailedMessageEntity = FailedMessageEntity(
    message = message,
    clientId = backOffMultiplier,
    conversationId = conversationId,
    version = version,
    message_type = messageType,
    messageId = messageId,
    userId = userId,
    timestamp = System.currentTimeMillis(),
    replyMessage = replyMessageData,
    sendingMessageClientInfo = sendingMessageClientData,
    clientImage = senderLogo,
    clientName = senderName
)
