/*
 * Holds the JSON-mapped content of an image-and-text card, namely a title, subtitle, image and
 * top-left tag, each nullable and null by default.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2Type26

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagSnippetData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem

import java.io.Serializable

/**
 * Implementing SnippetItem, Serializable and AnimatableItem lets one instance be a list item and
 * be serialized.
 */
data class V2ImageTextSnippetType26Data(
    @Expose @SerializedName("title") val title: TextData2? = null,
    @Expose @SerializedName("subtitle") val subtitle: TextData2? = null,
    @Expose @SerializedName("image") val image: ImageData2? = null,
    @Expose @SerializedName("top_left_tag") val topLeftTag: TagSnippetData? = null,
) : SnippetItem, Serializable, AnimatableItem
