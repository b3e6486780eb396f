/*
 * Coroutine exception handler that, for each uncaught exception, first calls
 * viewModel.showBanner(200, true) and then hands the exception to l0.reportChatError tagged
 * "mqtt_reconnection_flow"; it does not retry the reconnection.
 */
package com.zomato.chatsdk.viewmodels

import com.google.android.play.core.splitinstall.l0
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * Handles failures in the MQTT reconnection flow.
 */
class MqttReconnectionExceptionHandler(private val viewModel: ChatMainViewModel) : CoroutineExceptionHandler,
    AbstractCoroutineContextElement(CoroutineExceptionHandler) {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        viewModel.showBanner(200, true)
        l0.reportChatError(exception, null, "mqtt_reconnection_flow", 2)
    }
}
