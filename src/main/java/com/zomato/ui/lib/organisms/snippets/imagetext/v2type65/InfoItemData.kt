/*
 * Describes one info row parsed from JSON, made of a leading image, a title and up to three
 * subtitles, used in the info_items list of MiddleContainer.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type65

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Every field is nullable and stays null when its key is absent; titleData doubles as the
 * TitleProvider title.
 */
data class InfoItemData(
    @SerializedName("leading_image")
    @Expose
    val leadingImage: ImageData? = null,

    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,

    @SerializedName("subtitle1")
    @Expose
    val subtitle1Data: TextData? = null,

    @SerializedName("subtitle2")
    @Expose
    val subtitle2Data: TextData? = null,

    @SerializedName("subtitle3")
    @Expose
    val subtitle3Data: TextData? = null
) : Serializable, TitleProvider
