/*
 * Follows one dynamic-node API call made on tap and reports each stage in two ways. Each stage is
 * logged as an event in the one_support_events table with the journey, page and journey-variable
 * ids. Each stage is also posted to dynamicNodeLiveData, paired with the queued message that
 * triggered it. onStarted posts LOADING, and then either onSuccess posts SUCCESS or onFailure
 * posts ERROR. Only the success path clears the message's sending flag.
 */
package com.zomato.chatsdk.repositories

import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreBaseErrorResponse
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreBaseResponse
import com.zomato.chatsdk.chatcorekit.network.response.ResponseStatus
import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker
import com.zomato.chatsdk.repositories.data.SendMessageQueueData
import com.zomato.ui.atomiclib.data.action.ActionContext
import com.zomato.ui.atomiclib.data.action.ApiCallActionResponse
import java.util.HashMap
import okhttp3.Request

/**
 * message and journeyParams may be null. A null journeyParams leaves all three tracking ids null,
 * and a missing key leaves only that id null.
 */
class DynamicNodeApiCallback(
    private val repository: ChatRepository,
    private val message: SendMessageQueueData?,
    private val journeyParams: HashMap<String, String>?
) : ActionContext {

    override fun onFailure(response: ApiCallActionResponse?, request: Request?) {

        ChatEventTracker.postEventTable(
            "one_support_events", ChatEventTracker.createOneSupportTable().apply {
                eventName = "DYNAMIC_NODE_API_CALL_ON_TAP_FAILURE"
                journeyId = journeyParams?.get("journey_id")
                pageId = journeyParams?.get("page_id")
                journeyVariableId = journeyParams?.get("journey_variable_id")
            }
        )

        // The raw response is kept as data even on failure, and its errorCode is copied into the
        // error body. Both are null when response is null.
        repository.dynamicNodeLiveData.postValue(
            Pair(
                message,
                ChatCoreBaseResponse(
                    ResponseStatus.ERROR,
                    response,
                    ChatCoreBaseErrorResponse(null, response?.errorCode, null),
                    null
                )
            )
        )
    }

    override fun onStarted() {
        ChatEventTracker.postEventTable(
            "one_support_events", ChatEventTracker.createOneSupportTable().apply {
                eventName = "DYNAMIC_NODE_API_CALL_ON_TAP_LOADING"
                journeyId = journeyParams?.get("journey_id")
                pageId = journeyParams?.get("page_id")
                journeyVariableId = journeyParams?.get("journey_variable_id")
            }
        )

        // postValue delivers only the latest value once the main thread runs. So a LOADING posted
        // just before a fast SUCCESS or ERROR may never reach observers.
        repository.dynamicNodeLiveData.postValue(
            Pair(
                message,
                ChatCoreBaseResponse(ResponseStatus.LOADING, null, null, null)
            )
        )
    }

    override fun onSuccess(response: ApiCallActionResponse?) {

        ChatEventTracker.postEventTable(
            "one_support_events", ChatEventTracker.createOneSupportTable().apply {
                eventName = "DYNAMIC_NODE_API_CALL_ON_TAP_SUCCESS"
                journeyId = journeyParams?.get("journey_id")
                pageId = journeyParams?.get("page_id")
                journeyVariableId = journeyParams?.get("journey_variable_id")
            }
        )

        repository.dynamicNodeLiveData.postValue(
            Pair(
                message,
                ChatCoreBaseResponse(ResponseStatus.SUCCESS, response, null, null)
            )
        )

        // This runs after the success post. On failure the sending flag is left unchanged. A null
        // message passes a null id.
        repository.updateMessageSending(message?.messageId, false)
    }
}
