/*
 * Sends a request described by RequestActionContent to its URL with GET or POST, chosen from its
 * request type, and returns the response paired with the original request. Exceptions raised
 * during the call are reported with the URL and mapped to an error response instead of
 * propagating.
 */
package com.zomato.chatsdk.repositories.shared

import com.google.android.play.core.splitinstall.l0
import com.zomato.android.locationkit.data.ExceptionMapper
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreBaseResponse
import com.zomato.chatsdk.chatcorekit.network.response.DynamicRequestResponse
import com.zomato.chatsdk.chatcorekit.network.response.RequestActionContent
import com.zomato.chatsdk.chatcorekit.network.service.ChatCoreBaseApiService
import java.util.HashMap
import java.util.Locale

class GenericApiRepoImpl(private val chatCoreApiService: ChatCoreBaseApiService) {

    suspend fun sendRequest(
        request: RequestActionContent
    ): Pair<RequestActionContent, ChatCoreBaseResponse<DynamicRequestResponse>>? {
        val httpMethod = request.requestType
        // Returns null, with no call and no report, only when the URL or the request type is null.
        val url = request.url ?: return null

        return try {
            // Type matching ignores case, so "post" sends a POST; any other type throws inside the
            // try and comes back as an error pair.
            when (httpMethod?.uppercase(Locale.getDefault()) ?: return null) {
                "GET" -> {
                    val response = ChatCoreBaseResponse.baseResponseTypeConverterWithRetryAndRefreshToken({
                        chatCoreApiService.dynamicRequestGET(url, request.params)
                    }, 3)
                    l0.throwOnFailure(response)
                    Pair(request, response)
                }

                "POST" -> {
                    val response = ChatCoreBaseResponse.baseResponseTypeConverterWithRetryAndRefreshToken({
                        // Null params or body become empty maps for POST, while GET passes params
                        // as they are, possibly null.
                        chatCoreApiService.dynamicRequestPOST(
                            url,
                            request.params ?: HashMap(),
                            request.body ?: HashMap()
                        )
                    }, 3)
                    l0.throwOnFailure(response)
                    Pair(request, response)
                }

                else -> throw Exception("Invalid request type")
            }
        } catch (e: Exception) {
            l0.reportChatApiError(url, e)
            Pair(request, ExceptionMapper.toErrorResponse(e, ChatCoreBaseResponse))
        }
    }
}
