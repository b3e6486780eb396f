package com.zomato.android.locationkit.data

import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreBaseResponse

/**
 * Turns an exception caught around a network call into the error response of the given response
 * type, carrying the exception's text.
 */
object ExceptionMapper {

    fun <T> toErrorResponse(e: Throwable, responseType: ChatCoreBaseResponse.Companion): ChatCoreBaseResponse<T> =
        responseType.error(e.toString())

    fun <T> mapException(e: Throwable, responseType: ChatCoreBaseResponse.Companion): ChatCoreBaseResponse<T> =
        toErrorResponse(e, responseType)
}
