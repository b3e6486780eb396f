/*
 * Carries one radio-button answer for Gson: the chosen value, string-to-string metadata, and a
 * type that defaults to null when the caller gives none.
 */
package com.zomato.chatsdk.chatcorekit.network.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RadioButtonResponse(
    @Expose @SerializedName("meta_data") private val metaData: Map<String, String>,
    @Expose @SerializedName("value") private val value: String,
    @Expose @SerializedName("type") private var type: String? = null
) : Serializable
