/*
 * Holds optional background, title and subtitle colors for a color-switch animation payload, plus
 * a hideTag flag whose Kotlin default is true.
 */
package com.zomato.ui.atomiclib.data.image

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

/**
 * Every field is nullable, so any color may be absent from the JSON.
 */
data class ColorSwitchData(
    @Expose
    @SerializedName("bg_color")
    val bgColor:ColorData?=null,
    @Expose
    @SerializedName("title_color")
    val titleColor:ColorData?=null,
    @Expose
    @SerializedName("subtitle_color")
    val subtitleColor:ColorData?=null,
    @Expose
    @SerializedName("hide_tag")
    val hideTag:Boolean?=true
):Serializable{
}
