/*
 * Holds the top container block of the snippet: a title, a background color and a subtitle, read
 * from the "title", "bg_color" and "subtitle1" keys. The properties are private and are read only
 * through the three getters.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type30

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData2
import java.io.Serializable

data class TopContainer(
    @SerializedName("title") @Expose private val titleData: TextData2? = null,
   @SerializedName("bg_color") @Expose private var bgColor: ColorData? = null,
 @SerializedName("subtitle1") @Expose private val subtitleData: TextData2? = null
) : Serializable {

    fun getTitleData(): TextData2? {
        return titleData
    }

    fun getBgColor(): ColorData? {
        return bgColor
    }

    fun getSubtitleData(): TextData2? {
        return subtitleData
    }

}
