/*
 * Repositories start on GlobalScope until attachScope replaces it with the caller's context plus
 * an exception handler; cancelScope cancels whichever scope is current, and safeApiCall runs a
 * request with a retry count of 3.
 */
package com.zomato.chatsdk.repositories

import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreBaseResponse
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.cancel

open class ChatSDKBaseRepo : ScopedRepository {
    companion object {
        suspend fun <T> safeApiCall(call: suspend () -> ChatCoreBaseResponse<T>): ChatCoreBaseResponse<T> =
            ChatCoreBaseResponse.executeWithRetry(call, 3)
    }

    var scope: CoroutineScope = GlobalScope

    override fun attachScope(vmScope: CoroutineScope) {
        val exceptionHandler: CoroutineExceptionHandler = BaseRepoExceptionHandler(CoroutineExceptionHandler.Key)
        // Adds the repo's exception handler to the context taken from the supplied scope.
        scope = CoroutineScope(vmScope.coroutineContext + exceptionHandler)
    }

    override fun cancelScope() {
        // With GlobalScope, whose context has no Job, this has no effect.
        scope.coroutineContext.cancel(null)
    }
}
