/*
 * Holds a tooltip variant made of a title, subtitle, image and icon, each parsed by Gson from its
 * matching JSON key.
 */
package com.zomato.ui.atomiclib.data.tooltip

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.ImageDataProvider
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Title, subtitle and image override the members of ImageDataProvider and TitleSubtitleData, so
 * code that takes those interfaces can render this type. iconData belongs to neither interface.
 */
data class TooltipDataType2(
    @SerializedName("title") @Expose override val titleData: TextData? = null,
    @SerializedName("subtitle") @Expose override val subtitleData: TextData? = null,
    @SerializedName("image") @Expose override val imageData: ImageData? = null,
    @SerializedName("icon") @Expose val iconData: IconData? = null
) : BaseTooltipData(), ImageDataProvider, TitleSubtitleData, Serializable
