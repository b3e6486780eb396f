package com.zomato.chatsdk.repositories.data

import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreBaseResponse
import com.zomato.chatsdk.chatcorekit.network.response.DynamicRequestResponse
import com.zomato.chatsdk.chatcorekit.network.response.RequestActionContent
import java.io.Serializable

/**
 * Combines a particular action with its response and origin as one value.
 */
data class RequestAction(
    val actionContent: RequestActionContent,
    val actionResponse: ChatCoreBaseResponse<DynamicRequestResponse>,
    val actionOrigin: ActionOrigin
) : Serializable {
    companion object {
        /**
         * The same action and origin with the given response.
         */
        @JvmStatic
        fun withActionResponse(
            action: RequestAction,
            response: ChatCoreBaseResponse<DynamicRequestResponse>
        ): RequestAction = action.copy(actionResponse = response)
    }
}
