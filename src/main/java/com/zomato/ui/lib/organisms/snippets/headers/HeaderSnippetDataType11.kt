/*
 * Holds one header snippet parsed by Gson from JSON; any absent key leaves its field at the null
 * default, so readers must handle null for every field.
 */
package com.zomato.ui.lib.organisms.snippets.headers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.ImageDataProvider
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem

/**
 * Only bgColor is a var, so it can be replaced after parsing; bgImageData and bottomImage are
 * outside the shared interfaces, so callers must read them from this class.
 */
data class HeaderSnippetDataType11(
    @SerializedName("title") @Expose override val titleData: TextData? = null,
    @SerializedName("subtitle") @Expose override val subtitleData: TextData? = null,
    @SerializedName("bg_image") @Expose val bgImageData: ImageData? = null,
    @SerializedName("image") @Expose override val imageData: ImageData? = null,
    @SerializedName("bg_color") @Expose override var bgColor: ColorData? = null,
    @SerializedName("bottom_image") @Expose val bottomImage: ImageData? = null)
    : BaseSnippetData(), SnippetItem, ImageDataProvider, TitleSubtitleData, BackgroundColorProvider
