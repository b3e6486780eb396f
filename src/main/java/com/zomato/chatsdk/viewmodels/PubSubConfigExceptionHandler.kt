/*
 * Coroutine exception handler for the pub-sub config request: it passes each uncaught exception to
 * l0.reportChatApiError, along with the user/pubsubconfig URL built from ApiEndpoints.baseUrl and
 * the "mqtt_reconnection_flow" tag.
 */
package com.zomato.chatsdk.viewmodels

import com.google.android.play.core.splitinstall.l0
import com.zomato.chatsdk.chatcorekit.network.service.ApiEndpoints
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class PubSubConfigExceptionHandler : CoroutineExceptionHandler,
    AbstractCoroutineContextElement(CoroutineExceptionHandler) {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        l0.reportChatApiError(
            ApiEndpoints.getUrl(ApiEndpoints.baseUrl, "user/pubsubconfig"),
            "mqtt_reconnection_flow",
            exception
        )
    }
}
