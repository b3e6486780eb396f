/*
 * Models a bot card from JSON: a styled header, a list of segments and one media bubble.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData2
import java.io.Serializable

/**
 * Both the segments list and its entries are nullable, so a JSON null inside the array arrives as
 * a null element that readers must skip.
 */
data class ZiaBotCardResponse(@Expose @SerializedName("header") val header: TextData2?,
                              @Expose @SerializedName("segments") val segments: List<ZiaBotCardSegmentResponse?>?,
                              @Expose @SerializedName("media") val media: BotMediaBubbleData?
                              ):Serializable
