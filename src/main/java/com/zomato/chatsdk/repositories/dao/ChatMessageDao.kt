package com.zomato.chatsdk.repositories.dao

import com.zomato.chatsdk.repositories.data.FailedMessageEntity

interface ChatMessageDao {
    suspend fun insertMessage(message: FailedMessageEntity)

    suspend fun insertMessages(messages: List<FailedMessageEntity>): List<Long>

    suspend fun deleteExpiredMessages(currentTimestamp: Long)

    suspend fun deleteMessagesByConversationId(conversationId: String)

    /**
     * Returns at most limit rows that match both the session and the conversation.
     */
    suspend fun getFailedResponsesBySessionId(limit: Int, sessionId: String, conversationId: String): List<FailedMessageEntity>

}
