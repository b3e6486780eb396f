/*
 * Holds background, text and link colors as ColorData, read from bgColor, textColor and
 * linksColor.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

/**
 * Each color is nullable, so a missing key leaves it null and readers must handle its absence.
 */
data class SystemMessageColor(

    @Expose
    @SerializedName("bgColor")
    val bgColor: ColorData?,

    @Expose
    @SerializedName("textColor")
    val textColor: ColorData?,

    @Expose
    @SerializedName("linksColor")
    val linksColor: ColorData?

) : Serializable
