/*
 * Holds one MQTT message as a type string and an untyped data payload.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.google.gson.annotations.JsonAdapter
import com.zomato.chatsdk.chatcorekit.network.deserializers.MqttMessageJsonDeserializer
import java.io.Serializable

/**
 * Gson hands parsing of this type to MqttMessageJsonDeserializer, so what object lands in data
 * depends on that class.
 */
@JsonAdapter(MqttMessageJsonDeserializer::class)
data class MqttMessageData(

    @Expose
    @SerializedName("data")
    val data: Any?,

    @Expose
    @SerializedName("type")
    val type: String?

) : Serializable {
    /**
     * Empty companion object; extension functions can be attached to it as
     * MqttMessageData.Companion.
     */
    companion object
}
