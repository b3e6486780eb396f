/*
 * Carries MQTT app settings from JSON: two banner timeouts, a retry count and a connection waiting
 * time, each null when its key is missing.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * mqttConnectionWaitingTime already matches its key, so only the other three properties get
 * aliases; those aliases have no backing fields, so Gson never sees them.
 */
data class MqttAppConfig(
    @SerializedName("connectedBannerTimeout") @Expose
    val mqttConnectedBannerTimeout: Long?,
    @SerializedName("disconnectedBannerTimeout") @Expose
    val mqttDisconnectedBannerTimeout: Long?,
    @SerializedName("retriesCount") @Expose
    val mqttRetriesCount: Int?,
    @SerializedName("mqttConnectionWaitingTime") @Expose
    val mqttConnectionWaitingTime: Long?
) : Serializable {
    // The JSON key names, under which callers read these fields.
    val connectedBannerTimeout: Long? get() = mqttConnectedBannerTimeout
    val disconnectedBannerTimeout: Long? get() = mqttDisconnectedBannerTimeout
    val retriesCount: Int? get() = mqttRetriesCount
}
