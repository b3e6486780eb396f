/*
 * Holds the parsed content of a richer image-text snippet: four images (main, right, background,
 * top), a title, two subtitles, background and border colours, and primary and secondary click
 * actions, each read through Gson from the key in its annotation. Two fields, layoutConfigData and
 * shouldOverrideBgImageVisibility, have no Gson annotations at all.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type29

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem

/**
 * Unlike the type 28 data, this class implements neither BackgroundColorProvider nor
 * SpanConfigAware, so bgColor here is a plain mutable field read from bg_color rather than an
 * interface override. shouldOverrideBgImageVisibility is a nullable Boolean that defaults to
 * false, so readers must handle null as well as both values.
 */
data class V2ImageTextSnippetDataType29(
    @SerializedName("image")
    @Expose
    val imageData: ImageData2? = null,

    @SerializedName("right_image")
    @Expose
    val rightImageData: ImageData2? = null,

    @SerializedName("bg_image")
    @Expose
    val bgImageData: ImageData2? = null,

    @SerializedName("top_image")
    @Expose
    val topImageData: ImageData2? = null,

    @SerializedName("title")
    @Expose
    val title: TextData2? = null,

    @SerializedName("subtitle1")
    @Expose
    val subtitle: TextData2? = null,

    @SerializedName("subtitle2")
    @Expose
    val subtitle2: TextData2? = null,

    @SerializedName("bg_color")
    @Expose
    var bgColor: ColorData? = null,

    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null,

    @SerializedName("border_color")
    @Expose
    val borderColor: ColorData? = null,

    @SerializedName("secondary_click_actions")
    @Expose
    override val secondaryClickActions: List<ActionItemData>? = null,

    val layoutConfigData: LayoutConfigData? = null,

    val shouldOverrideBgImageVisibility: Boolean? = false

) : InteractiveBaseSnippetData(), SnippetItem, AnimatableItem
