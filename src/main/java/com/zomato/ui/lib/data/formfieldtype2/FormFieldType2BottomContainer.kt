/*
 * Holds the title, subtitle and colors of the container that FormFieldDataType2 carries as
 * bottomContainerData, parsed from JSON by Gson.
 */
package com.zomato.ui.lib.data.formfieldtype2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleData
import com.zomato.ui.atomiclib.data.text.TextData2
import java.io.Serializable

/**
 * Title and subtitle are var so they can be replaced after parsing. The JSON key stroke_color
 * fills the private borderColor.
 */
data class FormFieldType2BottomContainer(
    @Expose @SerializedName("title") override var titleData: TextData2? = null,
    @Expose @SerializedName("subtitle") override var subtitleData: TextData2? = null,
    @Expose @SerializedName("bg_color") val bgColor: ColorData? = null,
    @Expose @SerializedName("stroke_color") private val borderColor: ColorData? = null
) : Serializable, TitleSubtitleData
