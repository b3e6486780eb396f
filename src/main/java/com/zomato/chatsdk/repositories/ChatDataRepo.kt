/*
 * Holds LiveData for a CSAT form response and a CSAT submission response, plus the current
 * feedback state, on top of the base repo's scope handling; it declares no requests of its own.
 */
package com.zomato.chatsdk.repositories

import androidx.lifecycle.MutableLiveData
import com.zomato.chatsdk.chatcorekit.network.response.CSATForm
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreBaseResponse
import com.zomato.chatsdk.chatcorekit.network.response.Feedback
import com.zomato.chatsdk.chatcorekit.network.response.SubmitCSATResponse
import com.zomato.chatsdk.chatcorekit.network.service.ChatCoreApiService

class ChatDataRepo(val apiService: ChatCoreApiService) : ChatSDKBaseRepo() {

    val responseLiveData = MutableLiveData<ChatCoreBaseResponse<SubmitCSATResponse>>()
    val messageLiveData = MutableLiveData<ChatCoreBaseResponse<CSATForm>>()

    var chatState: Feedback? = null
}
