/*
 * Fetches the support-hub user page through the listing service, posts a loading state to the
 * read-only response LiveData, then posts the final result there as well. A separate public
 * MutableLiveData, actionResult, is written from outside, by ChatGenericListingCallback in this
 * document, and is not touched by the fetch.
 */
package com.zomato.chatsdk.repositories

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.android.play.core.splitinstall.l0
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreBaseResponse
import com.zomato.chatsdk.chatcorekit.network.response.ChatGenericListingResponseData
import com.zomato.chatsdk.chatcorekit.network.service.ChatGenericListingService

class ChatGenericListingRepo(
    private val service: ChatGenericListingService,
    val context: Context? = null
) {
    private val _response = MutableLiveData<ChatCoreBaseResponse<ChatGenericListingResponseData>>()
    val response: LiveData<ChatCoreBaseResponse<ChatGenericListingResponseData>> = _response

    /**
     * Mutable and public so that action callbacks can post their results here, independently of
     * the response stream.
     */
    val actionResult = MutableLiveData<ChatCoreBaseResponse<ChatGenericListingResponseData>>()

    /**
     * The result is both returned and posted to response. Any Exception from the call or from
     * l0.throwOnFailure ends in the catch and comes back as an error response instead of
     * propagating.
     */
    suspend fun getChatGenericListingResponseData(params: HashMap<String, String>?): ChatCoreBaseResponse<ChatGenericListingResponseData> {
        _response.value = ChatCoreBaseResponse.loading()
        val path = "ticketing/user/support-hub/get-user-page"
        return try {
            // The service call is passed in as a lambda, so the converter decides when and how
            // often to invoke it.
            val res = ChatCoreBaseResponse.baseResponseTypeConverterWithRetryAndRefreshToken({
                service.getSupportHubActions(path, params)
            }, 3)
            // res is posted before l0.throwOnFailure inspects it. If that throws, observers first
            // get res and then the error response from the catch.
            _response.value = res
            l0.throwOnFailure(res)
            res
        } catch (e: Exception) {
            // Kotlin's toString on a null message yields the text "null", so the error text is
            // never null.
            val res = ChatCoreBaseResponse.error<ChatGenericListingResponseData>(e.message.toString())
            _response.value = res
            l0.reportChatApiError(path, e)
            res
        }
    }
}
