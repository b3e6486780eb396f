/*
 * Holds one optional value. When it is left at the default null, Gson's default settings omit the
 * value key.
 */
package com.zomato.chatsdk.chatcorekit.network.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ZiaRadioRequestActionContent(
        @Expose  @SerializedName("value") val value: String? = null) : Serializable
