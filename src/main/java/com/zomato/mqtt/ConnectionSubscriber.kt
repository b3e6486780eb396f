/*
 * A subscriber with an extra onReconnect callback on top of the base ones.
 */
package com.zomato.mqtt

interface ConnectionSubscriber : MqttSubscriber {
    fun onReconnect()
}
