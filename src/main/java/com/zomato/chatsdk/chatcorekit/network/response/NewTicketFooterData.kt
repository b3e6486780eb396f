/*
 * Describes a footer with left and right buttons, each a ButtonData parsed by Gson and null when
 * its key is absent.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

data class NewTicketFooterData(
    @Expose @SerializedName("left_button") val leftButton: ButtonData?,
    @Expose @SerializedName("right_button") val rightButton: ButtonData?
) : Serializable
