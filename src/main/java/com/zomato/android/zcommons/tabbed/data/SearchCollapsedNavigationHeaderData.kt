/*
 * Gson model for a collapsed search header with a nullable title, background colour and corner
 * radius. The JSON keys differ from the property names, for example background_color maps to
 * bgColor.
 */
package com.zomato.android.zcommons.tabbed.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData2
import java.io.Serializable

data class SearchCollapsedNavigationHeaderData(
    @Expose @SerializedName("title") val titleData: TextData2? = null,
    @Expose @SerializedName("background_color") val bgColor: ColorData? = null,
    @Expose @SerializedName("corner_radius") val cornerRadius: Float? = null
) : Serializable {
    /**
     * Joins the three fields under their Kotlin names, and a null field prints as "null".
     */
    override fun toString(): String {
        return "SearchCollapsedNavigationHeaderData(titleData=" + titleData + ", bgColor=" + bgColor + ", cornerRadius=" + cornerRadius + ")"
    }
}
