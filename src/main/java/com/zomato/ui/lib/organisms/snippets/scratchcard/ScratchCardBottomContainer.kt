/*
 * Holds the bottom section of a scratch card: Gson fills each field from the JSON key in its
 * @SerializedName, and java.io.Serializable lets the whole object be written with standard Java
 * serialization.
 */
package com.zomato.ui.lib.organisms.snippets.scratchcard

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.Subtitle2DataProvider as TitleSubtitleDataHolder
import com.zomato.ui.atomiclib.data.text.TextData2
import java.io.Serializable

/**
 * Only title, subtitle and subtitle2 override the aliased provider interface, so code that reads
 * this object through that interface never sees subtitle1Data.
 */
data class ScratchCardBottomContainer(
    @Expose
    @SerializedName("title")
    override val titleData: TextData2? = null,


    @Expose
    @SerializedName("subtitle1")
    val subtitle1Data: TextData2? = null,
    @Expose
    @SerializedName("subtitle")
    override val subtitleData: TextData2? = null,

    @Expose
    @SerializedName("subtitle2")
    override val subtitle2Data: TextData2? = null,

    @Expose
    @SerializedName("bg_color")
    val bgColor: ColorData? = null,

    @Expose
    @SerializedName("button")
    val button: ButtonData? = null

) : Serializable, TitleSubtitleDataHolder
