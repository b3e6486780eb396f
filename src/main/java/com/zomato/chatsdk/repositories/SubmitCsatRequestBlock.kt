package com.zomato.chatsdk.repositories

import com.zomato.chatsdk.chatcorekit.network.response.SubmitCSAT
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The coroutine body that submits a CSAT request through the repository ([submitCSAT]); the
 * result reaches the repository's responseLiveData. The continuation the launch site passes is
 * not used: the coroutine builder supplies its own.
 */
class SubmitCsatCoroutine(
    private val request: SubmitCSAT,
    private val repository: FeedbackActivityRepo,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        repository.submitCSAT(request)
    }
}
