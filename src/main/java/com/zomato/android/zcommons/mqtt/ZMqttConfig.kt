/*
 * Supplies MQTT client settings to the MQTT library: the client ID comes from the stored app_id
 * preference, and the other members return constant answers.
 */
package com.zomato.android.zcommons.mqtt

import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.mqtt.LastWillConfig
import com.zomato.mqtt.MqttClient
import kotlin.jvm.internal.AppGlobals

class ZMqttConfig : MqttClient {

    override fun getClientId(): String {
        // The app_id preference is read on every call, so a later change to that preference
        // changes the returned ID.
        return "aerobar-" + BasePreferencesManager.getString("app_id", "")
    }

    override fun connect() {
    }

    override fun isConnected(): Boolean = false

    override fun getLastWillConfig(): LastWillConfig? = null

    override fun getServerUri(): String {
        AppGlobals.commons.provideAppConfig()
        return ""
    }
}
