package com.zomato.chatsdk.viewmodels

import com.zomato.chatsdk.chatcorekit.network.response.RequestActionContent
import com.zomato.chatsdk.repositories.data.RequestAction

/**
 * Posts the action paired with the service's second result, or null when the service returns
 * nothing or no second value.
 */
internal suspend fun dynamicChatRequestCoroutine(
    viewModel: ChatMainViewModel,
    content: RequestActionContent,
    requestAction: RequestAction
) {
    val response = viewModel.repository.requestService.request(content)?.let {
        if(it.second !=null){
            RequestAction.withActionResponse(requestAction, it.second!!)
        }
        else null
    }
    // Null is posted too, so observers must tolerate a null event.
    viewModel.pendingEvents.postValue(response)

}
