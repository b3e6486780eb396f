/*
 * Holds the content of a type-8 accordion snippet (title, three subtitles, left image and icon,
 * right and bottom buttons, actions and background colour) as filled by Gson from the JSON keys
 * given in each @SerializedName. Every property defaults to null, so any key may be missing from
 * the JSON.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type8

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import com.zomato.ui.atomiclib.utils.rv.helper.SpanConfigAware
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig

/**
 * Some names differ from their keys: subtitle reads "subtitle1", bottomButton reads "button" and
 * leftIIcon reads "left_icon". spanLayoutConfig has no JSON annotations, and it and bgColor are
 * var, so both can be reassigned after parsing.
 */
data class AccordionSnippetDataType8(
    @SerializedName("title")
    @Expose
    val title: TextData? = null,
    @SerializedName("subtitle1")
    @Expose
    val subtitle: TextData? = null,
    @SerializedName("subtitle2")
    @Expose
    val subtitle2: TextData? = null,
    @SerializedName("subtitle3")
    @Expose
    val subtitle3: TextData? = null,
    @SerializedName("left_image")
    @Expose
    val leftImage: ImageData? = null,
    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null,
    @SerializedName("expand_collapse_config")
    @Expose
    val expandCollapseConfig: ExpandCollapseConfig? = null,
    @SerializedName("secondary_click_actions")
    @Expose
    override val secondaryClickActions: List<ActionItemData>? = null,
    @SerializedName("left_icon")
    @Expose
    val leftIIcon: IconData? = null,
    @SerializedName("button")
    @Expose
    val bottomButton: ButtonData? = null,
    @SerializedName("right_button")
    @Expose
    val rightButton: ButtonData? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null
) : InteractiveBaseSnippetData(), SnippetItem, AnimatableItem, BackgroundColorProvider, SpanConfigAware
