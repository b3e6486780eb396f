/*
 * Holds an integer status, a customer id string and an integer client id, each written by Gson
 * under its camelCase key.
 */
package com.zomato.chatsdk.chatcorekit.network.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MqttPresencePublishData(
    @field:Expose @SerializedName("status") val status: Int,
    @field:Expose @SerializedName("customerId") val customerId : String,
    @field:Expose @SerializedName("clientId") val clientId : Int
) : Serializable
