/*
 * Records a selected item by numeric id and type, with nullable content of any type that Gson
 * writes according to its runtime class.
 */
package com.zomato.chatsdk.chatcorekit.network.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class OptionsItemSelectionV2 (
    @field:Expose @SerializedName("id") val id: Long,
    @field:Expose @SerializedName("type") val type: String,
    @field:Expose @SerializedName("content") val content: Any?
): Serializable
