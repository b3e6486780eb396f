/*
 * Holds the Gson-parsed data for one tag-layout snippet: a title, subtitle and image exposed
 * through the shared text and image interfaces, an optional right button, a list of tag pills and
 * a background color.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.tag.type3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagSnippetData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.ImageDataProvider
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import com.zomato.ui.atomiclib.utils.rv.helper.SpanConfigAware
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig

/**
 * spanLayoutConfig has no SerializedName, so it gets no JSON key of its own; titleData,
 * bgColorData and spanLayoutConfig are var so they can be replaced after parsing.
 */
data class TagLayoutItemDataType3(
    @Expose
    @SerializedName("title")
    override var titleData: TextData? = null,
    @Expose
    @SerializedName("subtitle")
    override val subtitleData: TextData? = null,
    @Expose
    @SerializedName("image")
    override val imageData: ImageData? = null,
    @Expose
    @SerializedName("right_button")
    val rightButton: ButtonData? = null,
    @Expose
    @SerializedName("items")
    val items: List<TagSnippetData>? = null,
    @Expose
    @SerializedName("bg_color")
    var bgColorData: ColorData? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null

) : BaseSnippetData(), SnippetItem, AnimatableItem, TitleSubtitleData, ImageDataProvider, SpanConfigAware
