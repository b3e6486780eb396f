/*
 * Describes a banner shown when sending messages is disabled, with a title, left icon, background
 * colour and right button, plus ttl and priority numbers, all filled from the JSON keys below.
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
 * This class applies no range or unit to ttl or priority, and each of the six fields stays null
 * when its key is missing.
 */
data class DisableSendMessageBannerData(
    @SerializedName("title")
    @Expose
    val title: TextData2? = null,
    @SerializedName("left_icon")
    @Expose
    val leftIcon: IconData? = null,
    @SerializedName("ttl")
    @Expose
    val ttl: Long? = null,
    @SerializedName("bg_color")
    @Expose
    val bgColor: ColorData? = null,
    @SerializedName("right_button")
    @Expose
    val rightButton: ButtonData? = null,
    @SerializedName("priority")
    @Expose
    val priority: Int? = null
) : Serializable
