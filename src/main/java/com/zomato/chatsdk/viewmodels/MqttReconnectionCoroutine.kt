/*
 * Reapplies MQTT subscriptions from the auth data and configs currently held in callbackInitData.
 */
package com.zomato.chatsdk.viewmodels

import com.zomato.chatsdk.utils.helpers.updateSubscriptions

fun CallbackActivityVM.mqttReconnectionCoroutine(){
    mqttSubscriber.updateSubscriptions(callbackInitData.mqttAuthData, callbackInitData.mqttConfigs)
}
