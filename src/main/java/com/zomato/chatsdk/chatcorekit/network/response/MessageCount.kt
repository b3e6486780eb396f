/*
 * Holds a count to show, with its text and background colours; the background is read from the
 * snake_case key bg_color.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

/**
 * count is nullable, so null means the key was absent, which is different from zero.
 */
data class MessageCount(@SerializedName("count")
                         @Expose
                         val count: Int?,
                         @SerializedName("color")
                         @Expose
                         val color: ColorData?,
                         @SerializedName("bg_color")
                         @Expose
                         val bgColor: ColorData?)
    : Serializable
