/*
 * Snippet model deserialized by Gson that V2ImageTextSnippetType20View.setData binds to its views;
 * every JSON-backed field is nullable with a null default, so any key may be missing from the
 * payload.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2_type20

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.ImageDataProvider
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import com.zomato.ui.atomiclib.utils.rv.helper.SpanConfigAware
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import java.io.Serializable

/**
 * The id feeds the shared transition name "overlay_card_<id>", the JSON key "subtitle1" fills
 * subtitleData and "bottom_container" fills copyContainer. Only overlayContainer and
 * spanLayoutConfig are var, and spanLayoutConfig has no Gson annotations, so it has no JSON key of
 * its own and is set in code.
 */
data class V2ImageTextSnippetDataType20(
    @Expose
    @SerializedName("image")
    override val imageData: ImageData? = null,
    @Expose
    @SerializedName("id")
    val id: Int? = null,
    @Expose
    @SerializedName("title")
    override val titleData: TextData? = null,
    @Expose
    @SerializedName("subtitle1")
    override val subtitleData: TextData? = null,
    @Expose
    @SerializedName("bottom_container")
    val copyContainer: ScratchCardCopyContainer? = null,
    @Expose
    @SerializedName("overlay_container")
    var overlayContainer: OverlayContainerData? = null,
    @Expose
    @SerializedName("click_action")
    val clickAction: ActionItemData? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null
) : BaseSnippetData(), SnippetItem, AnimatableItem, SpanConfigAware, ImageDataProvider, TitleSubtitleData
