/*
 * Holds one bot option's payload as Gson reads it: a styled text message plus metadata kept as a
 * raw, uninterpreted string.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData2
import java.io.Serializable

data class BotOptionPayload(@Expose @SerializedName("message") val message: TextData2?,
                            @Expose @SerializedName("metadata") val metadata: String?):Serializable
