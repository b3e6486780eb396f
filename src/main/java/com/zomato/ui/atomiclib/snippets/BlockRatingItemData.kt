/*
 * Server-driven data for a rating block, parsed by Gson. titleData overrides TitleProvider so
 * generic title handling can read and replace it, while the other fields are fixed once parsed.
 */
package com.zomato.ui.atomiclib.snippets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData2
import java.io.Serializable

/**
 * titleData is the only var here. The alignment string is not checked, so any value in the
 * response is passed through unchanged.
 */
data class BlockRatingItemData(
    @Expose @SerializedName(value = "title") override var titleData: TextData2? = null,
    @Expose @SerializedName(value = "subtitle") val subtitleData: ButtonData? = null,
    @Expose @SerializedName(value = "icon") val iconData: IconData? = null,
    @Expose @SerializedName(value = "container_bg_color") val blockColor: ColorData? = null,
    @Expose @SerializedName(value = "star_bg_color") val starBgColor: ColorData? = null,
    @Expose @SerializedName(value = "alignment") val alignment: String? = null,
) : Serializable,
    TitleProvider
