/*
 * Pairs a menu label with the ChatAction it triggers; both come from JSON and either may be null.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ChatPopupMenuItem(
    @Expose
    @SerializedName("label")
    val label: String? = null,

    @Expose
    @SerializedName("action")
    val action: ChatAction? = null
): Serializable
