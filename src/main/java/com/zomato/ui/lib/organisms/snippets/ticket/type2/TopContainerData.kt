/*
 * Maps the top section of a type 2 ticket from JSON through Gson. It holds an image, a title, a
 * subtitle and a background color, and each one is optional and null by default.
 */
package com.zomato.ui.lib.organisms.snippets.ticket.type2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.SubtitleProvider
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * The title, subtitle and bgColor overrides let code written against the provider interfaces read
 * these fields. bgColor is a var, so it can still be changed after parsing.
 */
data class TopContainerData(
    @Expose
    @SerializedName("image") val image: ImageData? = null,
    @Expose
    @SerializedName("title") override val titleData: TextData? = null,
    @Expose
    @SerializedName("subtitle") override val subtitleData: TextData? = null,
    @Expose
    @SerializedName("bg_color") override var bgColor: ColorData? = null
) : Serializable, BackgroundColorProvider, TitleProvider, SubtitleProvider
