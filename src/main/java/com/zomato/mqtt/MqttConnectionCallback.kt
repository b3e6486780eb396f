package com.zomato.mqtt

/**
 * Implemented by screens that keep an MQTT connection open while they are shown, such as the chat
 * window.
 */
interface MqttConnectionCallback
