package com.zomato.chatsdk.viewmodels

import com.zomato.chatsdk.repositories.data.SendMediaData
import com.zomato.mqtt.MqttSubscriber

/**
 * What the chat view model needs from the chat window that created it: the window subscribes to
 * the chat's MQTT topics, and it is told to stop typing, to send staged media and to show the
 * retry progress.
 */
interface ChatViewModelInteraction : MqttSubscriber {
    fun shouldTurnOffTyping()

    fun sendMedia(sendMediaData: SendMediaData)

    fun setRetryProgressBarVisibility(isVisible: Boolean)
}
