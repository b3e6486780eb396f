/*
 * On an uncaught coroutine exception, shows a retry banner through the given view model, then
 * reports the exception under the name mqtt_reconnection_flow.
 */
package com.zomato.chatsdk.viewmodels

import com.google.android.play.core.splitinstall.l0
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class MqttReconnectionExceptionHandler(private val vm: CallbackActivityVM) : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {
    override fun handleException(
        context: CoroutineContext,
        exception: Throwable
    ) {
        // The banner comes first, so it shows even if reporting throws.
        vm.errorBannerViewModel.showRetryBanner(200, true)
        val endpoint = "mqtt_reconnection_flow"
        l0.reportChatError(exception, name = endpoint)
    }
}
