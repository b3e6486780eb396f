/*
 * Describes a banner in the chat response: a header, body text, background and border colors, an
 * expandable flag and a height ratio. Every value is nullable, so readers must handle null.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Gson matches keys case-sensitively, so the mixed-case "is_Expandable" key must appear in the
 * payload exactly as written.
 */
data class ExpandableBannerData(

    @SerializedName("header")
    @Expose
    val headerData: HeaderData?,

    @SerializedName("body")
    @Expose
    val body: TextData?,

    @SerializedName("bg_color")
    @Expose
    val bgColor: ColorData?,

    @SerializedName("border_color")
    @Expose
    val borderColor: ColorData?,

    @SerializedName("is_Expandable")
    @Expose
    val isExpandable: Boolean?,

    @SerializedName("height_ratio")
    @Expose
    val heightRatio: Float? = null
) : Serializable {
    // The JSON key names, under which callers read these fields.
    val header: HeaderData? get() = headerData
}
