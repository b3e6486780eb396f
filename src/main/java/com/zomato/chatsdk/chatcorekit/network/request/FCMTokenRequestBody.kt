/*
 * Holds six values for a JSON request body written by Gson, each under the snake_case key named in
 * its annotation.
 */
package com.zomato.chatsdk.chatcorekit.network.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field is non-null, and push_enabled is an Int, so it is written as a number rather than
 * true or false.
 */
data class FCMTokenRequestBody(
        @field:Expose @SerializedName("uuid") val uuid: String,
        @field:Expose @SerializedName("device_token") val device_token: String,
        @field:Expose @SerializedName("hardware_type") val hardware_type: String,
        @field:Expose @SerializedName("push_enabled") val push_enabled: Int,
        @field:Expose @SerializedName("app_type") val app_type: String,
        @field:Expose @SerializedName("version") val version: String
): Serializable
