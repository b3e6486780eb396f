/*
 * Describes one item of a promo rail as read from JSON: title and subtitle, an image container,
 * gradient, border and background colours, and a primary click action with optional secondary
 * ones.
 */
package com.zomato.ui.lib.organisms.snippets.promo.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type15.V2ImageTextSnippetDataType15ImageContainerData

/**
 * Extends InteractiveBaseSnippetData and implements the title, animation, snippet and background
 * interfaces, so generic rail code can handle it through any of them. Every property defaults to
 * null except secondaryClickActions, which Kotlin callers must pass explicitly, even if only as
 * null. bgColor stays mutable to satisfy BackgroundColorProvider.
 */
data class PromoRailType1Data(
    @SerializedName("title")
    @Expose
    override val titleData: TextData2? = null,
    @SerializedName("subtitle1")
    @Expose
    override val subtitleData: TextData2? = null,
    @SerializedName("image_container")
    @Expose
    val imageContainer: V2ImageTextSnippetDataType15ImageContainerData? = null,
    @SerializedName("gradient")
    @Expose
    val gradientColorData: GradientColorData? = null,
    @SerializedName("border_color")
    @Expose
    val borderColor: ColorData? = null,
    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null,
    @SerializedName("secondary_click_actions")
    @Expose
    override val secondaryClickActions: List<ActionItemData>?,
    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null
) : InteractiveBaseSnippetData(), TitleSubtitleData, AnimatableItem, SnippetItem, BackgroundColorProvider
