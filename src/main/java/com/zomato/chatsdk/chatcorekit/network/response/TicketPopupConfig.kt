/*
 * Configures a ticket popup from JSON: title and subtitle text, an icon, track and indicator
 * colors, and positive and neutral buttons.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData2
import java.io.Serializable

/**
 * Every field is nullable with no default value, so any of these keys may be absent from the JSON.
 */
data class TicketPopupConfig(
    @SerializedName("title") @Expose val title: TextData2?,
    @SerializedName("sub_title") @Expose val subTitle: TextData2?,
    @SerializedName("icon") @Expose val icon: IconData?,
    @SerializedName("track_color") @Expose val trackColor: ColorData?,
    @SerializedName("indicator_color") @Expose val indicatorColor: ColorData?,
    @SerializedName("positive_button") @Expose val positiveButton: ButtonData?,
    @SerializedName("neutral_button") @Expose val neutralButton: ButtonData?
) : Serializable
