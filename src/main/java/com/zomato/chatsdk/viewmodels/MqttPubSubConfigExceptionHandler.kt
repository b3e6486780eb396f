/*
 * Reports uncaught coroutine exceptions with the user/pubsubconfig API URL under the label
 * mqtt_reconnection_flow, the same label MqttReconnectionExceptionHandler uses, so reports from
 * the two differ only in carrying a URL.
 */
package com.zomato.chatsdk.viewmodels

import com.google.android.play.core.splitinstall.l0
import com.zomato.chatsdk.chatcorekit.network.service.ApiEndpoints
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class MqttPubSubConfigExceptionHandler : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {
    override fun handleException(
        context: CoroutineContext,
        exception: Throwable
    ) {
        val endpoint = "mqtt_reconnection_flow"
        val url = ApiEndpoints.buildUrl(ApiEndpoints.base, "user/pubsubconfig")
        l0.reportChatApiError(url, endpoint, exception)
    }
}
