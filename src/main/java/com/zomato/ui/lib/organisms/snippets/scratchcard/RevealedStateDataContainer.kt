/*
 * Describes what a scratch card shows once revealed: a title, a subtitle, an image and a
 * background image, all read from JSON.
 */
package com.zomato.ui.lib.organisms.snippets.scratchcard

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.ImageDataProvider
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * The first three fields override the TitleSubtitleData and ImageDataProvider properties, so the
 * object fits wherever those interfaces are expected. The subtitle's JSON key is subtitle1.
 */
data class RevealedStateDataContainer(
    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,

    @SerializedName("subtitle1")
    @Expose
    override val subtitleData: TextData? = null,

    @SerializedName("image")
    @Expose
    override val imageData: ImageData? = null,

    @SerializedName("bg_image")
    @Expose
    val bgImage: ImageData? = null

) : Serializable, ImageDataProvider, TitleSubtitleData
