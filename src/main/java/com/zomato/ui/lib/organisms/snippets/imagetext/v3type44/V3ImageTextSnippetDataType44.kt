/*
 * Holds the parsed content of one type-44 image-text snippet: an image, three text lines, a
 * top-left tag, a gradient, a border, an overlay container, a centre icon, a corner radius and
 * click actions. Gson fills each annotated property from the JSON key named in its
 * @SerializedName. Every property defaults to null, so a missing key leaves that property null.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type44

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.ImageDataProvider
import com.zomato.ui.atomiclib.data.interfaces.Subtitle2DataHolder
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.TagSnippetData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import com.zomato.ui.atomiclib.utils.rv.helper.SpanConfigAware
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig

/**
 * The overridden properties fulfil the image, subtitle2 and interactive base contracts.
 * secondaryClickActions and spanLayoutConfig carry no Gson annotations. spanLayoutConfig is the
 * only var, so it can still be assigned after the object is built.
 */
data class V3ImageTextSnippetDataType44(
    @SerializedName("image") @Expose override val imageData: ImageData? = null,
    @SerializedName("title") @Expose override val titleData: TextData? = null,
    @SerializedName("subtitle") @Expose override val subtitleData: TextData? = null,
    @SerializedName("subtitle2") @Expose override val subtitle2Data: TextData? = null,
    @SerializedName("top_left_tag") @Expose val topLeftTag: TagSnippetData? = null,
    @SerializedName("gradient") @Expose val gradientColorData: GradientColorData? = null,
    @SerializedName("border") @Expose val borderData: Border? = null,
    @SerializedName("overlay_container") @Expose val overlayContainer: OverlayContainer? = null,
    @SerializedName("icon") @Expose val centerIcon: IconData? = null,
    @SerializedName("corner_radius") @Expose val cornerRadius: Float? = null,
    @SerializedName("click_action") @Expose override val clickAction: ActionItemData? = null,
    override val secondaryClickActions: List<ActionItemData>? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null
) : InteractiveBaseSnippetData(), ImageDataProvider, SnippetItem, AnimatableItem, Subtitle2DataHolder, SpanConfigAware
