/*
 * Declares suspend operations on FailedMessageEntity rows; two return entity lists, one keyed by
 * message types and one by client, user and conversation ids.
 */
package com.zomato.chatsdk.repositories.dao

import com.zomato.chatsdk.repositories.data.FailedMessageEntity

interface ChatMessageDao {
    suspend fun insertQueueItem(message: FailedMessageEntity)

    suspend fun insertMessages(messageTypes: List<String>): List<FailedMessageEntity>

    suspend fun deleteExpired(currentTimestamp: Long)

    suspend fun deleteConversation(messageId: String?)

    suspend fun insertMessage(clientId: Int, userId: String?, conversationId: String): List<FailedMessageEntity>

}
