/*
 * Two helpers send a RequestActionContent through a repository and post the outcome. One posts to
 * a form view model's status LiveData and the other to the main view model's pendingEvents, each
 * wrapping the response with the originating RequestAction.
 */
package com.zomato.chatsdk.viewmodels

import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreBaseResponse
import com.zomato.chatsdk.chatcorekit.network.response.RequestActionContent
import com.zomato.chatsdk.repositories.data.RequestAction

suspend fun dynamicChatRequest(
    viewModel: ChatFormBottomSheetFragmentVM,
    it: RequestActionContent,
    resource: RequestAction
) {
    // Posts null when sendRequest returns null or its second value is not a ChatCoreBaseResponse.
    // The first element is carried along but dropped by ?.second.
    viewModel.statusLiveData.postValue(
        (viewModel.repo.requestDataSource.sendRequest(it))
            ?.run {
                first to (second as? ChatCoreBaseResponse)
                    ?.run {
                        RequestAction.withActionResponse(resource, this)
                    }
            }
            ?.second
    )
}

internal suspend fun dynamicChatRequestCoroutine(
    viewModel: ChatMainViewModel,
    content: RequestActionContent,
    requestAction: RequestAction
) {
    val response = viewModel.repository.uploadRepo.sendRequest(content)?.let {
        // A null second value posts null instead of an action response.
        if(it.second !=null){
            RequestAction.withActionResponse(requestAction, it.second!!)
        }
        else null
    }
    viewModel.pendingEvents.postValue(response)

}
