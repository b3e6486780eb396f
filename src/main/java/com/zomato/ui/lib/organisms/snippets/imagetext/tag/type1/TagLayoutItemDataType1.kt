/*
 * Describes one tag, with image, title, click action and corner radius read from JSON under the
 * given serialized names. betweenSpacing and boldWordsList carry no serialization annotations.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.tag.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem

/**
 * The view reads only the "query" key of boldWordsList, and cornerRadius is in dp until dpToPx
 * converts it. isTracked and trackingDataList are inherited and drive the one-time impression
 * event.
 */
data class TagLayoutItemDataType1(
    @SerializedName("image")
    @Expose
    val imageData: ImageData2? = null,
    @SerializedName("title")
    @Expose
    val titleData: TextData2? = null,
    @SerializedName("click_action")
    @Expose
    val clickAction: ActionItemData? = null,
    val betweenSpacing: Int? = null,
    val boldWordsList: Map<String, String>? = null,
    @SerializedName("corner_radius")
    @Expose
    val cornerRadius: Float? = null,
) : BaseSnippetData(), SnippetItem, AnimatableItem
