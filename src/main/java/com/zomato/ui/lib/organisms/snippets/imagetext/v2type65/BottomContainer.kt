/*
 * Holds the bottom section of the type 65 snippet parsed from JSON: a title, three subtitles and
 * an end button, with the title also served through TitleProvider.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type65

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Missing JSON keys leave fields null; subtitle3Exists carries no Gson annotations and starts
 * false.
 */
data class BottomContainer(
    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,

    @SerializedName("subtitle1")
    @Expose
    val subtitle1Data: TextData? = null,

    @SerializedName("subtitle2")
    @Expose
    val subtitle2Data: TextData? = null,

    @SerializedName("end_button")
    @Expose
    val endButtonData: ButtonData? = null,

    @SerializedName("subtitle3")
    @Expose
    val subtitle3Data: TextData? = null,

    var subtitle3Exists: Boolean = false
) : Serializable, TitleProvider
