/*
 * Describes a type77 image-text snippet. Its title, main, background and bottom images, corner
 * radius and border color are read from JSON and default to null. Click and secondary click
 * actions fill the interactive snippet base, and spanLayoutConfig is mutable so grid span settings
 * can be set after parsing.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type77

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import com.zomato.ui.atomiclib.utils.rv.helper.SpanConfigAware
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig

/**
 * clickAction, secondaryClickActions and spanLayoutConfig have no defaults, so every construction
 * must pass them, even as null; as a data class, equality and copy cover all nine fields.
 */
data class V2ImageTextSnippetDataType77(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("image") val image: ImageData? = null,
    @Expose @SerializedName("bg_image") val bgImage: ImageData? = null,
    @Expose @SerializedName("bottom_image") val bottomImage: ImageData? = null,
    @Expose @SerializedName("corner_radius") val cornerRadius: Float? = null,
    @Expose @SerializedName("border_color") val borderColorData: ColorData? = null,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData?,
    override val secondaryClickActions: List<ActionItemData>?,
    override var spanLayoutConfig: SpanLayoutConfig?
) : InteractiveBaseSnippetData(),
    SnippetItem,
    AnimatableItem,
    SpanConfigAware
