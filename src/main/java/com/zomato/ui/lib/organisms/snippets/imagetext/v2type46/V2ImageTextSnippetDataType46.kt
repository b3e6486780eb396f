/*
 * Holds the parsed payload for one snippet: a title, one subtitle, an image on the right, a
 * primary click action and optional secondary click actions. Every field is nullable with a null
 * default, so a key missing from the JSON leaves that field null.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type46

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.ImageDataProvider
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem

/**
 * The JSON keys differ from some property names: "subtitle1" fills subtitleData and "right_image"
 * fills imageData. subtitleData and imageData are var, so code holding this object can replace
 * them after parsing.
 */
data class V2ImageTextSnippetDataType46(
    @Expose @SerializedName("title") override val titleData: TextData? = null,
    @Expose @SerializedName("subtitle1") override var subtitleData: TextData? = null,
    @Expose @SerializedName("right_image") override var imageData: ImageData? = null,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData? = null,
    @Expose @SerializedName("secondary_click_actions") override val secondaryClickActions: List<ActionItemData>? = null
) : InteractiveBaseSnippetData(), SnippetItem, TitleSubtitleData, AnimatableItem, ImageDataProvider
