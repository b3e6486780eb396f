/*
 * Holds one process-wide MqttClientManager slot, null until assigned; @Volatile makes writes
 * visible across threads.
 */
package com.zomato.android.zcommons.mqtt

import com.zomato.mqtt.MqttClientManager

class MqttClientProvider {
    companion object {
        @Volatile
        @JvmStatic
        var mqttClient: MqttClientManager? = null
    }
}
