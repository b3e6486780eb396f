/*
 * Holds the four optional colors of one styled control (background, shadow, title and border) as
 * parsed from JSON, and any of them may be null.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

data class ColorHolder(
    @SerializedName("bgColor") @Expose val bgColor: ColorData?,
    @SerializedName("shadowColor") @Expose val shadowColor: ColorData?,
    @SerializedName("titleColor") @Expose val titleColor: ColorData?,
    @SerializedName("borderColor") @Expose val borderColor: ColorData?
) : Serializable {
    /**
     * Log lines use the label JumpRecentControlColor, not ColorHolder.
     */
    override fun toString(): String {
        return "JumpRecentControlColor(bgColor=$bgColor, shadowColor=$shadowColor, " +
                "titleColor=$titleColor, borderColor=$borderColor)"
    }
}
