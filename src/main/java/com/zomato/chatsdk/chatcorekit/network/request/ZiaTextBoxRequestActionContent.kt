/*
 * Wraps a single required string under the JSON key value, as a Serializable body for Gson.
 */
package com.zomato.chatsdk.chatcorekit.network.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ZiaTextBoxRequestActionContent(

        @field:Expose @SerializedName("value") val value: String) : Serializable
