/*
 * Holds the JSON-mapped content for a snippet with a background colour, a title, a subtitle and
 * one image, plus an optional layout configuration. Gson fills the exposed fields by their
 * serialized keys, and the overridden properties let generic snippet code read the colour, title
 * and subtitle through the provider interfaces.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v4type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.SubtitleProvider
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem

/**
 * The JSON key "image" fills leftImageData, which the view shows as its left image. Every field is
 * nullable and defaults to null, so a partial payload still builds an instance.
 */
data class V4ImageTextSnippetDataType1(
    @Expose @SerializedName("bg_color") override var bgColor: ColorData? = null ,
    @Expose @SerializedName("title") override var titleData: TextData2? = null,
    @Expose @SerializedName("subtitle") override var subtitleData: TextData2? = null,
    @Expose @SerializedName("image") var leftImageData: ImageData2? = null,
    val layoutConfigData: LayoutConfigData? = null
) : BaseSnippetData(),BackgroundColorProvider, SubtitleProvider, SnippetItem, TitleProvider ,
    AnimatableItem
