/*
 * Holds a fetched page as parsed from JSON: a title, a list of options that may contain null
 * items, one button and a background colour.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class FetchPageResponse(
    @SerializedName("title")
    @Expose
    val title: TextData?,

    @SerializedName("options")
    @Expose
    val options: List<ZiaOptionData?>?,

    @SerializedName("button")
    @Expose
    val button: ChatSdkButton?,

    @SerializedName("bg_color")
    @Expose
    val bgColor: ColorData?
) : Serializable {
    /**
     * The button is printed under the label submitButton, not under its property name.
     */
    override fun toString(): String {
        return "FetchPageResponse(title=$title, options=$options, " +
            "submitButton=$button, bgColor=$bgColor)"
    }
}
