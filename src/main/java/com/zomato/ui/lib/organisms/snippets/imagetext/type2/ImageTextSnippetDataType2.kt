/*
 * Holds the parsed content of an image-and-text snippet. Gson fills only the @Expose fields, each
 * from the JSON key in its @SerializedName. spanLayoutConfig and bgColor carry no annotations and
 * stay mutable, so list code can set them after parsing. The provider and aware interfaces let
 * shared recycler helpers read the image, title, background and span settings through those
 * interfaces.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.ImageDataProvider
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.TagSnippetData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import com.zomato.ui.atomiclib.utils.rv.helper.SpanConfigAware
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig

/**
 * Every constructor property defaults to null, so a JSON object that lacks a key still parses and
 * leaves that field null. tag and bg_color are private, and bg_color is stored apart from the
 * overridable bgColor.
 */
data class ImageTextSnippetDataType2(
        @Expose
        @SerializedName("image") override val imageData: ImageData2? = null,
        @Expose
        @SerializedName("image2") val image2Data: ImageData2? = null,
        @Expose
        @SerializedName("title") override val titleData: TextData2? = null,
        @Expose
        @SerializedName("tag") private val tagData: TagSnippetData? = null,
        @Expose
        @SerializedName("bg_color") private val itemBgColor: ColorData? = null,
        @Expose
        @SerializedName("click_action") override val clickAction: ActionItemData? = null,
        @Expose
        @SerializedName("secondary_click_actions") override val secondaryClickActions: List<ActionItemData>? = null,

        override var spanLayoutConfig: SpanLayoutConfig? = null,
        override var bgColor: ColorData? = null
) : InteractiveBaseSnippetData(), SnippetItem, ImageDataProvider, TitleProvider, AnimatableItem,
    BackgroundColorProvider, SpanConfigAware
