/*
 * Holds one tag item as parsed from JSON: Gson maps the keys title, subtitle, image, click_action,
 * border_color and bg_color onto nullable fields, each null when its key is absent.
 * ZTagLayoutItemDataType2.fromNetworkData reads this object to build the resolved model that the
 * view binds.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.tag.type2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.interfaces.ImageDataProvider
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import com.zomato.ui.atomiclib.utils.rv.helper.SpanConfigAware
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig

/**
 * Title, subtitle and image override the TitleSubtitleData and ImageDataProvider properties.
 * spanLayoutConfig is mutable, has no JSON annotation, and is copied unchanged by fromNetworkData.
 */
data class TagLayoutItemDataType2(
    @Expose @SerializedName("title") override val titleData: TextData2? = null,
    @Expose @SerializedName("subtitle") override val subtitleData: TextData2? = null,
    @Expose @SerializedName("image") override val imageData: ImageData2? = null,
    @Expose @SerializedName("click_action") val actionItemData: ActionItemData? = null,
    @Expose @SerializedName("border_color") val borderColorData: ColorData? = null,
    @Expose @SerializedName("bg_color") val bgColorData: ColorData? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null

) : BaseSnippetData(),
    SnippetItem,
    AnimatableItem,
    TitleSubtitleData,
    ImageDataProvider,
    SpanConfigAware
