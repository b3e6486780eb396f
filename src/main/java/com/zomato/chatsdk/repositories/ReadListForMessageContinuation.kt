package com.zomato.chatsdk.repositories

import kotlinx.coroutines.CoroutineScope

/**
 * A suspend block that loads the read list of [messageId] in [conversationId] through the
 * repository, which posts the result to its status LiveData.
 */
class ReadListForMessageContinuation(
    private val repo: MessageStatusRepo,
    private val messageId: String,
    private val conversationId: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        repo.getReadList(messageId, conversationId)
    }
}
