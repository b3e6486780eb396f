/*
 * Extension on ChatSDKMainActivityRepo that sends batched event receipts to the event-receipts
 * endpoint.
 */
package com.zomato.chatsdk.repositories

import com.google.android.play.core.splitinstall.l0
import com.zomato.chatsdk.chatcorekit.network.request.ReceiptsEventsBody
import com.zomato.chatsdk.chatcorekit.network.service.ApiEndpoints

internal suspend fun ChatSDKMainActivityRepo.sendEventsToServer(eventsData: HashMap<String, Map<String, List<String>>>) {
    // Any Exception raised inside, from the request or from the response check, is caught below,
    // so the caller's coroutine continues after a failed send.
    try {
        val eventResponse = ChatSDKBaseRepo.safeApiCall {
            apiService.sendEventReceipts(
                    ApiEndpoints.getUrl("user/users/event-receipts"),
                    ReceiptsEventsBody(eventsData))
        }
        l0.throwOnFailure(eventResponse)
    } catch (e: Exception) {
        l0.reportChatApiError(ApiEndpoints.getUrl("user/users/event-receipts"), e)
    }
}
