/*
 * Coroutine exception handler for media URL requests: an uncaught throwable is posted as an error
 * response keyed by messageId on the repository's mediaUrlLiveData, then reported against the
 * getUrl endpoint.
 */
package com.zomato.chatsdk.repositories

import com.google.android.play.core.splitinstall.l0
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreBaseResponse
import com.zomato.chatsdk.chatcorekit.network.service.ApiEndpoints
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class MediaUrlErrorHandler(private val repo: ChatSDKMainActivityRepo, private val messageId: String?) :
    CoroutineExceptionHandler by CoroutineExceptionHandler({ _: CoroutineContext, throwable: Throwable ->
        repo.mediaUrlLiveData.postValue(
            Pair(
                messageId, ChatCoreBaseResponse.error(
                    throwable.toString()
                )
            )
        )
        l0.reportChatError(throwable, ApiEndpoints.buildUrl(ApiEndpoints.baseUrl, "user/media/getUrl"), null, 4)
    })
