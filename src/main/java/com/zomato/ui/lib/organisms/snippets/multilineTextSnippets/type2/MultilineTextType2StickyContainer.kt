/*
 * Holds the JSON-mapped content of a sticky container for a multiline text snippet: a title, three
 * subtitles, an image, a button and a background color. All of these are nullable. The provider
 * interfaces let shared code read the title, subtitle, subtitle2 and image without knowing this
 * class.
 */
package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.interfaces.ImageDataProvider
import com.zomato.ui.atomiclib.data.interfaces.Subtitle2DataProvider
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData2
import java.io.Serializable

/**
 * Java serialization of an instance only succeeds if every non-null field's type is itself
 * Serializable.
 */
data class MultilineTextType2StickyContainer(
    @Expose @SerializedName(value = "title") override val titleData: TextData2? = null,
    @Expose @SerializedName(value = "subtitle") override val subtitleData: TextData2? = null,
    @Expose @SerializedName(value = "subtitle2") override val subtitle2Data: TextData2? = null,
    @Expose @SerializedName(value = "subtitle3") val subtitle3Data: TextData2? = null,
    @Expose @SerializedName(value = "image") override val imageData: ImageData2? = null,
    @Expose @SerializedName(value = "button") val button: ButtonData? = null,
    @Expose @SerializedName(value = "bg_color") val bgColor: ColorData? = null,
) : ImageDataProvider, TitleProvider, Subtitle2DataProvider, Serializable
