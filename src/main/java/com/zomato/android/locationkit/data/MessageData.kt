/*
 * Holds a message's title, subtitle and background colour, with a nested MessageErrorData for its
 * error state, all parsed from JSON.
 */
package com.zomato.android.locationkit.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData2
import java.io.Serializable

/**
 * Properties are var, so text or colours can be changed after parsing; errorData comes from the
 * key "error".
 */
data class MessageData(
        @Expose
        @SerializedName("title")
        var title: TextData2? = null,

        @Expose
        @SerializedName("subtitle")
        var subtitle: TextData2? = null,

        @Expose
        @SerializedName("bg_color")
        var bgColor: ColorData? = null,

        @Expose
        @SerializedName("error")
        var errorData: MessageErrorData? = null
): Serializable
