/*
 * Holds one mutable text field, null by default and parsed from the JSON key text.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UnSupportedBubbleType(
    @SerializedName("text") @Expose var text: String? = null
) : Serializable
