/*
 * Describes an error snippet: title, subtitle, one button, a remote image and a background color,
 * each read by Gson from its own JSON key. It also implements Serializable, and its overrides meet
 * the TitleSubtitleData, ImageDataProvider and BackgroundColorProvider contracts.
 */
package com.zomato.ui.lib.utils.rv.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.ImageDataProvider
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import java.io.Serializable

data class ErrorType1Data(
    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,
    @SerializedName("subtitle")
    @Expose
    override val subtitleData: TextData? = null,
    @SerializedName("button")
    @Expose
    val button: ButtonData? = null,
    @SerializedName("image")
    @Expose
    override val imageData: ImageData? = null,
    val imageDrawable: Int? = null,
    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null

) : BaseSnippetData(), Serializable, TitleSubtitleData, ImageDataProvider, BackgroundColorProvider, SnippetItem
