/*
 * Styles a chat message bubble with a background color, a border color and a left icon, read from
 * camelCase keys; any missing key leaves its field null.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import java.io.Serializable

data class MessageBubbleProperties(

    @SerializedName("backgroundColor")
    @Expose
    val backgroundColor: ColorData?,

    @SerializedName("borderColor")
    @Expose
    val borderColor: ColorData?,

    @SerializedName("leftIcon")
    @Expose
    val leftIcon: IconData?
) : Serializable
