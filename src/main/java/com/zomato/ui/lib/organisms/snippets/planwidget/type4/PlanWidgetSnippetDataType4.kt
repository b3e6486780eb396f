/*
 * Gson-mapped model for the type 4 plan widget snippet. It combines header texts and images, a
 * list of type 8 accordion items, and a bottom container and bottom strip built from the sibling
 * models. It also holds top and bottom separators, a click action, a shimmer flag and a top margin
 * for the items. Through its supertypes it can be used as a snippet item, an animatable item and a
 * background colour provider.
 */
package com.zomato.ui.lib.organisms.snippets.planwidget.type4

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import com.zomato.ui.lib.organisms.snippets.accordion.type8.AccordionSnippetDataType8

/**
 * bgColor is the only public property. It is an override var from BackgroundColorProvider, so
 * other code can replace it after parsing. shouldShowShimmer and itemsTopMargin are also vars but
 * stay private. Every value defaults to null when its key is missing from the JSON.
 */
data class PlanWidgetSnippetDataType4(

    @Expose
    @SerializedName("title")
    private val title: TextData? = null,

    @Expose
    @SerializedName("suffix_title_image")
    private val suffixTitleImage: ImageData? = null,

    @Expose
    @SerializedName("subtitle")
    private val subtitle : TextData? = null,

    @Expose
    @SerializedName("bg_image")
    private val bgImage: ImageData? = null,

    @Expose
    @SerializedName("right_title")
    private val rightTitle: TextData? = null,

    @Expose
    @SerializedName("items")
    private val items: List<AccordionSnippetDataType8>? = null,

    @Expose
    @SerializedName("bottom_container")
    private val bottomContainer: BottomContainerData? = null,

    @Expose
    @SerializedName("top_separator")
    private val topSeparator: SnippetConfigSeparator? = null,

    @Expose
    @SerializedName("bottom_separator")
    private val bottomSeparator: SnippetConfigSeparator? = null,

    @Expose
    @SerializedName("bottom_strip")
    private val bottomStrip: BottomStripData? = null,

    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData? = null,

    @Expose
    @SerializedName("click_action")
    private val actionItemData: ActionItemData? = null,

    @Expose
    @SerializedName("should_show_shimmer")
    private var shouldShowShimmer: Boolean? = null,

    @Expose
    @SerializedName("items_top_margin")
    private var itemsTopMargin: Int? = null

): BaseSnippetData(), SnippetItem, BackgroundColorProvider, AnimatableItem
