package com.zomato.chatsdk.viewmodels

import com.zomato.chatsdk.utils.helpers.updateSubscriptions

/**
 * Refreshes the MQTT subscriptions from the current init data.
 */
class MqttReconnectCoroutine(private val viewModel: ChatMainViewModel) {
    
    /**
     * Reads initData at call time, so it uses whatever auth data and configs were last stored;
     * either may be null.
     */
    suspend operator fun invoke(){
        val currentInitData = viewModel.initData
        updateSubscriptions(
            viewModel.mqttClient,
            currentInitData?.mqttAuthData,
            currentInitData?.mqttConfigs)
    }
}
