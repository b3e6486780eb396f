/*
 * Holds the parsed content of one image-text snippet: a background image, a title, a subtitle, a
 * primary click action and secondary click actions, each read through Gson from the JSON key named
 * in its annotation. V2ImageTextSnippetView binds it, so these fields are what that view draws and
 * what it hands to its click listener.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type28

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import com.zomato.ui.atomiclib.utils.rv.helper.SpanConfigAware
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig

/**
 * bgColor and spanLayoutConfig carry no Gson annotations, unlike the other fields, and are mutable
 * overrides of the implemented interfaces, so list code can assign them after parsing.
 */
data class V2ImageTextSnippetDataType28(
    @SerializedName("image")
    @Expose
    val imageData: ImageData2? = null,

    @SerializedName("title")
    @Expose
    val title: TextData2? = null,

    @SerializedName("subtitle1")
    @Expose
    val subtitle: TextData2? = null,

    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null,

    @SerializedName("secondary_click_actions")
    @Expose
    override val secondaryClickActions: List<ActionItemData>? = null,

    override var bgColor: ColorData? = null,

    override var spanLayoutConfig: SpanLayoutConfig? = null

) : InteractiveBaseSnippetData(), SnippetItem, BackgroundColorProvider, SpanConfigAware, AnimatableItem
