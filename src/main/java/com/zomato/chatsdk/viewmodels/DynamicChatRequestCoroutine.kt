package com.zomato.chatsdk.viewmodels

import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreBaseResponse
import com.zomato.chatsdk.chatcorekit.network.response.RequestActionContent
import com.zomato.chatsdk.repositories.data.RequestAction

suspend fun dynamicChatRequest(
    viewModel: ChatFormBottomSheetFragmentVM,
    it: RequestActionContent,
    resource: RequestAction
) {
    // Posts null when the call returns null or its second element is not a ChatCoreBaseResponse;
    // only the wrapped action response is posted, the first element is dropped.
    viewModel.statusLiveData.postValue(
        (viewModel.repo.requestDataSource.callDynamicChatRequest(it))
            ?.run {
                first to (second as? ChatCoreBaseResponse)
                    ?.run {
                        RequestAction.withActionResponse(resource, this)
                    }
            }
            ?.second
    )
}
