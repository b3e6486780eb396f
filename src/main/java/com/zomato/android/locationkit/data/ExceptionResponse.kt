package com.zomato.android.locationkit.data

import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreBaseResponse

/** The error response of the given response type for this exception; see [ExceptionMapper]. */
fun <T> Throwable.toResponse(responseType: ChatCoreBaseResponse.Companion): ChatCoreBaseResponse<T> =
    ExceptionMapper.toErrorResponse(this, responseType)
