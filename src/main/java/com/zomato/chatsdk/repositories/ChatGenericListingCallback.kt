/*
 * Turns the start, success and failure callbacks of an API call action into status-tagged
 * responses written to the repo's shared actionResult LiveData. Observers of that one field see
 * LOADING, SUCCESS or ERROR in whatever order the action framework calls these methods. Each
 * assignment replaces the previous value.
 */
package com.zomato.chatsdk.repositories

import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreBaseErrorResponse
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreBaseResponse
import com.zomato.chatsdk.chatcorekit.network.response.ChatGenericListingResponseData
import com.zomato.chatsdk.chatcorekit.network.response.ResponseStatus
import com.zomato.ui.atomiclib.data.action.ActionContext
import com.zomato.ui.atomiclib.data.action.ApiCallActionResponse
import okhttp3.Request

class ChatGenericListingCallback(private val repo: ChatGenericListingRepo) : ActionContext {

    override fun onStarted() {
        repo.actionResult.value = ChatCoreBaseResponse(
            status = ResponseStatus.LOADING,
            data = null, error = null, metadata = null
        )
    }

    /**
     * A response that is not ChatGenericListingResponseData becomes null data, while the status
     * still reads SUCCESS.
     */
    override fun onSuccess(response: ApiCallActionResponse?) {
        repo.actionResult.value =
            ChatCoreBaseResponse(
                status = ResponseStatus.SUCCESS,
                data = response as? ChatGenericListingResponseData,
                error = null, metadata = null
            )
    }

    /**
     * Any listing payload is kept, and the response's errorCode is copied into the error. With a
     * null response, both data and code are null.
     */
    override fun onFailure(response: ApiCallActionResponse?, request: Request?) {
        repo.actionResult.value = ChatCoreBaseResponse(
            status = ResponseStatus.ERROR,
            data = response as? ChatGenericListingResponseData,
            error = ChatCoreBaseErrorResponse(status = null, code = response?.errorCode, backendErrorResponse = null),
            metadata = null
        )
    }

}
