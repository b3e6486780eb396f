/*
 * Wraps the single optional builder_data object of a message response, which is null when that key
 * is absent.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DataMessageResponse(
    @SerializedName("builder_data")
    @Expose
    val builderData: BuilderData? = null
) : Serializable
