/*
 * Describes an MQTT broker endpoint read from JSON; the port arrives as a String, so it needs
 * parsing before numeric use.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MqttBrokerConfig(
    @SerializedName("url") @Expose val url:String?,
    @SerializedName("sslEnabled") @Expose val sslEnabled:Boolean?,
    @SerializedName("domain") @Expose val domain:String?,
    @SerializedName("port") @Expose val port:String?
) : Serializable
