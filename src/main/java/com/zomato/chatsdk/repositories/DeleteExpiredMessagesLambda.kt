package com.zomato.chatsdk.repositories

import com.zomato.chatsdk.repositories.dao.ChatMessageDao
import kotlinx.coroutines.CoroutineScope

/**
 * A suspend lambda that deletes expired messages through the repository's DAO,
 * when one is set, and then calls the repository's failed-message step.
 *
 * @property repo The chat repository reference.
 * @property timestamp The timestamp threshold for expiration.
 */
internal class DeleteExpiredMessagesLambda(
    private val repo: ChatSDKMainActivityRepo,
    private val timestamp: Long
) : suspend (CoroutineScope) -> Unit {

    /**
     * Runs the failed-message step even when no DAO is set, so sending does not depend on the
     * cleanup.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val dao: ChatMessageDao? = repo.chatMessageDao
        // Skips deletion when the DAO is null instead of failing.
        dao?.deleteExpired(timestamp)
        repo.sendFailedMessages()
    }
}
