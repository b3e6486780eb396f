/*
 * Describes one row of the snippet's list. The JSON keys title, subtitle and left_image map to
 * titleData, subtitleData and imageData, which also implement TitleSubtitleData and
 * ImageDataProvider, so code written against those interfaces can read a row.
 */
package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type12

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.ImageDataProvider
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Every field defaults to null, so a row still parses when any key is missing. Note that imageData
 * is read from left_image, not from an image key.
 */
data class MultilineType12ItemsData(
    @Expose
    @SerializedName("title")
    override val titleData: TextData? = null,

    @Expose
    @SerializedName("subtitle")
    override val subtitleData: TextData? = null,

    @Expose
    @SerializedName("left_image")
    override val imageData: ImageData? = null,
    ) : Serializable, ImageDataProvider, TitleSubtitleData
