/*
 * Holds a location chat message as Gson parses it: text content, a url, and nullable latitude and
 * longitude, so either coordinate may be absent.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class LocationMessageData(
    @SerializedName("content") @Expose val content: String?,
    @SerializedName("latitude") @Expose val latitude: Double?,
    @SerializedName("longitude") @Expose val longitude: Double?,
    @SerializedName("url") @Expose val url: String?
) : Serializable
