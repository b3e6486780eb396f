/*
 * Fetches read receipts for a single message and publishes each result through a LiveData.
 */
package com.zomato.chatsdk.repositories

import androidx.lifecycle.MutableLiveData
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreBaseResponse
import com.zomato.chatsdk.chatcorekit.network.response.ReadReceiptsResponse
import com.zomato.chatsdk.chatcorekit.network.service.ApiEndpoints
import com.zomato.chatsdk.chatcorekit.network.service.ChatCoreApiService

class MessageStatusRepo(private val chatCoreApiService: ChatCoreApiService) : ChatSDKBaseRepo() {

    /**
     * Each response is paired with its message id, so an observer can tell which message a result
     * belongs to when requests for several messages overlap.
     */
    val statusLiveData = MutableLiveData<Pair<String, ChatCoreBaseResponse<ReadReceiptsResponse>>>()

    /**
     * Fetches who has read [messageId] in [conversationId] and posts the response under that
     * message id.
     */
    suspend fun getReadList(messageId: String, conversationId: String) {
        val response = safeApiCall {
            chatCoreApiService.getReadReceipts(ApiEndpoints.getUrl("user/users/receipts"), messageId, conversationId)
        }
        // postValue allows this to be called from a background coroutine.
        statusLiveData.postValue(Pair(messageId, response))
    }

}
