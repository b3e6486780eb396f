package com.zomato.chatsdk.repositories

import androidx.lifecycle.MutableLiveData
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreBaseResponse
import com.zomato.chatsdk.chatcorekit.network.response.ReadReceiptsResponse
import com.zomato.chatsdk.chatcorekit.network.service.ChatCoreApiService

class MessageStatusRepo(private val chatCoreApiService: ChatCoreApiService) : ChatSDKBaseRepo() {

    /**
     * Each value pairs a key string with the read-receipts response for it.
     */
    val statusLiveData = MutableLiveData<Pair<String, ChatCoreBaseResponse<ReadReceiptsResponse>>>()

}
