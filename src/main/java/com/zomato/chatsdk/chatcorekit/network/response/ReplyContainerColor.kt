/*
 * A color set for a reply container, parsed by Gson, with nullable background, username, text and
 * cancel-icon colors whose JSON keys match the property names.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

data class ReplyContainerColor(
    @Expose @SerializedName("bgColor") val bgColor: ColorData?,
    @Expose @SerializedName("usernameColor") val usernameColor:ColorData?,
    @Expose @SerializedName("textColor") val textColor:ColorData?,
    @Expose @SerializedName("cancelIconColor") val cancelIconColor:ColorData?
) : Serializable
