package com.zomato.chatsdk.repositories

import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreBaseErrorResponse
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreBaseResponse
import com.zomato.chatsdk.chatcorekit.network.response.ChatGenericListingResponseData
import com.zomato.chatsdk.chatcorekit.network.response.ResponseStatus
import com.zomato.ui.atomiclib.data.action.ActionContext
import com.zomato.ui.atomiclib.data.action.ApiCallActionResponse
import okhttp3.Request

/**
 * Reports an action's progress into repo.actionResult; each callback replaces the previous value.
 */
class ChatGenericListingCallback(private val repo: ChatGenericListingRepo) : ActionContext {

    override fun onStarted() {
        repo.actionResult.value = ChatCoreBaseResponse(
            status = ResponseStatus.LOADING
        )
    }

    override fun onSuccess(response: ApiCallActionResponse?) {
        repo.actionResult.value =
            ChatCoreBaseResponse(
                status = ResponseStatus.SUCCESS,
                data = response as? ChatGenericListingResponseData
            )
    }

    override fun onFailure(response: ApiCallActionResponse?, request: Request?) {
        repo.actionResult.value = ChatCoreBaseResponse(
            status = ResponseStatus.ERROR,
            data = response as? ChatGenericListingResponseData,
            error = ChatCoreBaseErrorResponse(errorCode = response?.errorCode)
        )
    }

}
