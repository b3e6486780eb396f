/*
 * Holds two optional lists read from a response: icons and bottom buttons.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/**
 * Every field defaults to null, so a missing key leaves a null list, not an empty one.
 */
data class Data(
    @SerializedName("icons")
    @Expose
    val icons: List<IconData>? = null,
    @SerializedName("bottom_buttons")
    @Expose
    val bottomButtons: List<ButtonData>? = null) : Serializable
