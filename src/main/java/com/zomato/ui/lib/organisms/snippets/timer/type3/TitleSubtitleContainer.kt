/*
 * Holds a title, a first subtitle and a background color for one section of the right container;
 * as a data class its equals covers all three, and only titleData and bgColor can be reassigned.
 */
package com.zomato.ui.lib.organisms.snippets.timer.type3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleData
import com.zomato.ui.atomiclib.data.text.TextData2
import java.io.Serializable

data class TitleSubtitleContainer(
    @Expose
    @SerializedName("title")
    override var titleData: TextData2? = null,

    @Expose
    @SerializedName("subtitle1")
    override val subtitleData: TextData2? = null,

    @Expose @SerializedName("bg_color")
    override var bgColor: ColorData? = null

) : TitleSubtitleData, BackgroundColorProvider, Serializable
